/*
 * Starts each functionModule demo screen and the WeChat callback under Robolectric, drives them
 * with clicks, and checks which activity starts next, what extras its intent carries and what view
 * state follows. The photo test chains two activities: the demo's intent is checked, then used to
 * start PhotoPicDialog. The dialog's camera request is then answered with a fake result, so the
 * picture should come back as the demo button's background.
 */
package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.IntroGuideView.IntroGuideViewPage;
import com.bm.functionModule.PhotoPicDialog.PhotoPicDialog;
import com.bm.functionModule.TabUi.TabBarFragment1;
import com.bm.functionModule.TabUi.TabBarFragment3;
import com.bm.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The three functionModule demo screens and the WeChat callback, started as their code expects. */
public class DemoTest extends AppTestCase {

    @Test
    public void theGuideDemoPagesToItsLastPageWhichOpensTheHomePage() {
        Activity guide = start(com.bm.functionModule.IntroGuideView.MainActivity.class);
        IntroGuideViewPage pager = StartTest.findPager(guide.getWindow().getDecorView());
        // Four pages means index 3 is the last one.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Lets the page change settle before the pager's children are clicked.
        ShadowLooper.idleMainLooper();
        // Every child is clicked, so the test does not depend on which child holds the last page's
        // view; nextStarted then requires that HomePageActivity was started.
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
        nextStarted(HomePageActivity.class);
    }

    @Test
    public void thePhotoDemoShowsTheTakenPictureAsItsBackground() {
        Activity demo = start(com.bm.functionModule.PhotoPicDialog.MainActivity.class);
        click(demo, R.id.show);
        Intent ask = nextStarted(PhotoPicDialog.class);
        assertEquals("修改头像", ask.getStringExtra("TitleName"));
        assertEquals(Gravity.BOTTOM, ask.getIntExtra("Gravity", 0));
        // The dialog is started with the very intent the demo sent, so it sees the same TitleName
        // and Gravity extras.
        PhotoPicDialog dialog = start(PhotoPicDialog.class, ask);
        click(dialog, R.id.tv_photo_camera);
        ShadowActivity.IntentForResult camera = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A tiny bitmap is enough; the final assertSame checks that this same object reaches the
        // background.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Answers the camera request as a camera app would: RESULT_OK with the bitmap under the
        // "data" extra.
        shadowOf(dialog).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Runs the posted work that finishes the dialog and updates the demo before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isFinishing());
        assertSame(photo, ((BitmapDrawable) demo.findViewById(R.id.show).getBackground()).getBitmap());
    }

    @Test
    public void theTabDemoSwitchesItsThreePages() {
        com.bm.functionModule.TabUi.MainActivity tabs = start(com.bm.functionModule.TabUi.MainActivity.class);
        assertTrue(shown(tabs) instanceof TabBarFragment1);
        // Idling lets the fragment transaction started by the tab click commit before the fragment
        // manager is queried.
        click(tabs, R.id.ted_tabui_tab3);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(tabs) instanceof TabBarFragment3);
        // isShown is true only if the view and all its ancestors are visible and attached.
        assertTrue(shown(tabs).getView().isShown());
    }

    @Test
    public void theWeChatCallbackCloses() {
        assertTrue(start(WXEntryActivity.class).isFinishing());
    }

    /**
     * Returns whatever fragment occupies the content container now, so callers can test its class.
     */
    private static Fragment shown(com.bm.functionModule.TabUi.MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.ted_tabui_content);
    }
}
