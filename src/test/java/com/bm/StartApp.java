/*
 * Drives the app from a cold start through the screens it opens by itself, the way a user would,
 * and writes a picture of each step. start, click and waitUntil are inherited from AppTestCase.
 * Each next screen is started from the Intent that the previous screen recorded, and shadowNext
 * reads it. The files come out in step order: 1-splash, then 2-guide and 3-guide-last when the
 * guide is shown, then 4-tab0 to 4-tab3.
 */
package com.bm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bm.activity.HomePageActivity;
import com.bm.activity.start.StartActivity;
import com.bm.activity.start.WelcomeActivity;
import com.bm.com.bm.songdawangluo.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the host's part only. Starts the replacement server (AppTestCase),
 * then StartActivity, follows each screen the app starts, and saves a PNG of each under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void run() throws Exception {
        StartActivity splash = start(StartActivity.class);
        save(splash, "1-splash");
        // The splash's successor is read only once the splash is finishing. If no activity was
        // started by then, next is null and the test fails on next.getComponent().
        waitUntil(splash::isFinishing);
        Intent next = shadowNext();
        // The splash opens either the guide or the home page. Only the guide branch replaces next,
        // with the intent the guide itself starts.
        if (WelcomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            WelcomeActivity guide = start(WelcomeActivity.class, next);
            save(guide, "2-guide");
            // the user pages to the last guide page and taps it
            android.support.v4.view.ViewPager pager = StartTest.findPager(guide.getWindow().getDecorView());
            // The false turns off smooth scrolling, so the last page (item 2 of 3, say) is current
            // at once.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            ShadowLooper.idleMainLooper();
            save(guide, "3-guide-last");
            // Every child is clicked because a ViewPager's child order need not match page order.
            for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
            next = shadowNext();
        }
        HomePageActivity home = start(HomePageActivity.class, next);
        // The save names 4-tab0 to 4-tab3 follow this array's order.
        int[] tabs = {R.id.ll_home_learn, R.id.ll_home_work, R.id.ll_home_go_where, R.id.ll_home_person};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            Thread.sleep(500); // the tab's request answers
            save(home, "4-tab" + i);
        }
    }

    /**
     * Robolectric hands out started intents oldest first and removes each one it returns.
     */
    private static Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void save(Activity a, String name) throws Exception {
        // Idling first lets pending layout run. A decor with zero width or height would make
        // createBitmap throw IllegalArgumentException.
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        // The qualifiers give 360×640 dp at xhdpi (2×), so the bitmap is 720×1280 pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        // The path is relative to the working directory, and mkdirs returning false when the
        // folder already exists is harmless.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
