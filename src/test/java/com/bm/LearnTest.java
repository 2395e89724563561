/*
 * Robolectric tests that drive the learn tab of the home screen and the course detail screen
 * through helpers inherited from AppTestCase. The small static helpers here build course intents,
 * read TextViews, pop started intents and poll for list counts. PersonTest reuses course, list and
 * send. The tests rely on queue order: nextStarted and next each take the oldest started intent,
 * so an intent left unread makes the next check see the wrong screen. Several tests also keep one
 * activity through its lifecycle, or log in between two screens, to check behaviour that depends
 * on the login state.
 */
package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.learn.LearnDetailAc;
import com.bm.activity.scanning.VideoActivity;
import com.bm.activity.start.LoginAc;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class LearnTest extends AppTestCase {

    /**
     * Builds the extras a course detail screen is opened with: sub1 is the course id and name is
     * its title. These are the same two keys the tests read back from the intents that a tapped
     * row starts.
     */
    static Intent course(String sub1, String name) {
        return new Intent().putExtra("sub1", sub1).putExtra("name", name);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is not
     * under root, so callers either wait first or use it on a row they have just inflated.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view, which includes dialogs' parent windows only if
     * they are attached to it.
     */
    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Whether the screen shows this text in the view (which may not be there yet). */
    static boolean shows(android.app.Activity a, int id, String text) {
        // The null check comes first so that a poll can call this before the layout is inflated
        // without throwing.
        return a.findViewById(id) != null && text.equals(text(a, id));
    }

    static Intent next() throws Exception {
        // Peeking leaves the intent queued, so the get on the next line returns that same intent
        // and removes it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static ListView list(android.app.Activity a, int id, int count) throws Exception {
        // Waits for the view and the count together, because an adapter swapped in later can pass
        // a null check while its count is still zero.
        waitUntil(() -> a.findViewById(id) != null && ((ListView) a.findViewById(id)).getCount() == count);
        return (ListView) a.findViewById(id);
    }

    /** Opens the learn tab and waits for its first page; returns its pull-to-refresh view. */
    static ViewGroup learnTab(HomePageActivity home) throws Exception {
        click(home, R.id.ll_home_work);
        // Idling the main looper lets the tab switch attach the learn views before they are looked
        // up.
        ShadowLooper.idleMainLooper();
        final ViewGroup pull = (ViewGroup) home.findViewById(R.id.lv_fg_learn);
        final ListView lv = (ListView) pull.getChildAt(0);
        // The count of 11 is one pull label row plus 10 course rows, so a refresh that resets to
        // the first page lands back on 11.
        waitUntil(() -> lv.getAdapter() != null && lv.getCount() == 11); // the pull label and 10 rows
        return pull;
    }

    @Test
    public void anOfflinePullEndsAndTheNextPullUpLoadsTheNextPage() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        final ViewGroup pull = learnTab(home);
        final ListView lv = (ListView) pull.getChildAt(0);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is saved so it can be put back after the offline pulls.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        drag(pull, 200);                                                // pull down, offline
        // After an offline pull the label row shows its pull-down text again, which shows that the
        // refresh ended rather than hanging.
        assertEquals("下拉刷新", ((TextView) lv.getChildAt(0)).getText().toString());
        // Selecting index 10, the last of the 11 rows, puts the list at its bottom so that the
        // upward drag counts as a pull-up. The 100 ms idle lets the scroll settle first.
        lv.setSelection(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(pull, -200);                                               // pull up, offline
        // With the network back, a second pull-up must still load page 2. The check below proves
        // that the offline pull-up did not use up that page.
        shadowOf(cm).setActiveNetworkInfo(online);
        drag(pull, -200);
        // Position 0 is the pull label, so position 1 holds the first course of the newly loaded
        // page.
        waitUntil(() -> "机电一体化系统".equals(text(lv.getAdapter().getView(1, null, lv), R.id.tv_item_lesson_name))); // page 2
    }

    @Test
    public void learnTabPagesAndATapOpensTheTappedCourse() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        final ViewGroup pull = learnTab(home);
        final ListView lv = (ListView) pull.getChildAt(0);
        lv.setSelection(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(pull, -200);
        waitUntil(() -> "机电一体化系统".equals(text(lv.getAdapter().getView(1, null, lv), R.id.tv_item_lesson_name))); // page 2
        // Tapping position 1, the first row of page 2, must start LearnDetailAc with that row's id
        // and title.
        lv.performItemClick(null, 1, 0);
        Intent detail = nextStarted(LearnDetailAc.class);
        assertEquals("c11", detail.getStringExtra("sub1"));
        assertEquals("机电一体化系统", detail.getStringExtra("name"));

        // The first drag only scrolls back to the top and the second one triggers the refresh. A
        // count of 11 then means the list was cut back to page 1.
        drag(pull, 200);                                                // back to the top, then a pull
        drag(pull, 200);
        waitUntil(() -> lv.getCount() == 11);
        // Position 10 is the tenth course of page 1.
        lv.performItemClick(null, 10, 0);
        assertEquals("c10", nextStarted(LearnDetailAc.class).getStringExtra("sub1"));

        // Tapping the centre title opens a dialog whose grid lists subjects. Tapping grid index 1
        // must put that subject's name in the title.
        click(home, R.id.tv_center);                                   // the subject dialog
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_change_learn)).performItemClick(null, 1, 0);
        assertEquals("工学", text(home, R.id.tv_center));
    }

    @Test
    public void courseDetailShowsTheServersCourseAndPlaysItsVideo() throws Exception {
        final LearnDetailAc a = start(LearnDetailAc.class, course("c01", "机械制图基础"));
        // The title is polled because it is set only after the course loads, and the server's name
        // must match the one passed in.
        waitUntil(() -> shows(a, R.id.tv_learn_detail_name, "机械制图基础"));
        WebView brief = (WebView) a.findViewById(R.id.wb_learn_detail);
        // The brief is loaded with loadDataWithBaseURL, so the shadow's last recorded call holds
        // its HTML.
        assertTrue(shadowOf(brief).getLastLoadDataWithBaseURL().data.contains("识读与绘制零件图"));
        click(a, R.id.iv_learn_detail_video);
        Intent play = nextStarted(VideoActivity.class);
        // The video url the app builds is the server base url followed by the file path.
        assertEquals(server.url() + "/files/lesson2.mp4", play.getStringExtra("url"));
        VideoActivity v = start(VideoActivity.class, play);
        // The player's VideoView is the first child of R.id.player, and its URI must equal the url
        // extra.
        VideoView vv = (VideoView) ((ViewGroup) v.findViewById(R.id.player)).getChildAt(0);
        assertEquals(server.url() + "/files/lesson2.mp4", shadowOf(vv).getVideoURIString());
    }

    @Test
    public void followNeedsALogInThenTheLabelFollowsTheServer() throws Exception {
        LearnDetailAc a = start(LearnDetailAc.class, course("c02", "机械设计原理"));
        // Logged out, the follow row only sends the user to the login screen.
        click(a, R.id.ll_learn_detail_watch);
        nextStarted(LoginAc.class);
        login();
        // A fresh screen is started because the first one was built while logged out.
        final LearnDetailAc b = start(LearnDetailAc.class, course("c02", "机械设计原理"));
        waitUntil(() -> shows(b, R.id.tv_learn_detail_watch, "关注"));
        click(b, R.id.ll_learn_detail_watch);
        waitUntil(() -> shows(b, R.id.tv_learn_detail_watch, "已关注"));
        // A third screen shows the followed state again after a fresh load, and unfollowing then
        // turns the label back.
        final LearnDetailAc c = start(LearnDetailAc.class, course("c02", "机械设计原理"));
        waitUntil(() -> shows(c, R.id.tv_learn_detail_watch, "已关注"));
        click(c, R.id.ll_learn_detail_watch);
        waitUntil(() -> shows(c, R.id.tv_learn_detail_watch, "关注"));
    }

    /** Types into the open comment dialog and sends it. */
    static void send(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.reply_content)).setText(text);
        d.findViewById(R.id.reply_button).performClick();
    }

    @Test
    public void commentAndReplyShowInTheCommentsTab() throws Exception {
        LearnDetailAc out = start(LearnDetailAc.class, course("c01", "机械制图基础"));
        // A comment sent while logged out ends on the login screen.
        click(out, R.id.ed_learn_detail_commit);
        send("好课");
        nextStarted(LoginAc.class);
        login();
        final LearnDetailAc a = start(LearnDetailAc.class, course("c01", "机械制图基础"));
        // The screen stores the course id under sub1Id in preferences once the course has loaded.
        // The test waits for that before commenting.
        waitUntil(() -> "c01".equals(PreferencesUtil.getStringPreferences(a, "sub1Id")));
        click(a, R.id.ed_learn_detail_commit);
        // Whitespace only is refused with the length toast.
        send("   ");
        assertEquals("请输入1~100字以内评论内容", ShadowToast.getTextOfLatestToast());
        // A new char[100] holds 100 NUL characters, and replacing each one gives a 100-character
        // string. It gets the same toast as the blank text.
        send(new String(new char[100]).replace('\0', '长'));
        assertEquals("请输入1~100字以内评论内容", ShadowToast.getTextOfLatestToast());
        send("视图讲得清楚");
        // The list holds two rows: the new comment and the one comment already there.
        final ListView lv = list(a, R.id.lv_commit, 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("视图讲得清楚", text(row, R.id.tv_commit_content));
        // The new comment is at the top with the just-now time label.
        assertEquals("刚刚", text(row, R.id.tv_commit_time));

        lv.performItemClick(null, 1, 0);                                // reply to the older comment
        send("我也觉得");
        // The reply adds a row at the top that shows the other user's name followed by a colon,
        // their comment, and the reply text.
        waitUntil(() -> lv.getCount() == 3);
        row = lv.getAdapter().getView(0, null, lv);
        assertEquals("演示用户:", text(row, R.id.tv_other_name));
        assertEquals("讲得很清楚，三视图终于弄懂了。", text(row, R.id.tv_other_content));
        assertEquals("我也觉得", text(row, R.id.tv_my_content));
    }

    @Test
    public void aReplyRefusedForNoLogInIsSentOnceTheUserHasLoggedIn() throws Exception {
        // The activity is built through a controller so that the same instance can be paused,
        // stopped and resumed. setClass is needed because the course intent carries no component.
        ActivityController<LearnDetailAc> screen = Robolectric.buildActivity(LearnDetailAc.class,
                course("c01", "机械制图基础").setClass(RuntimeEnvironment.getApplication(), LearnDetailAc.class)).setup();
        final LearnDetailAc a = screen.get();
        waitUntil(() -> "c01".equals(PreferencesUtil.getStringPreferences(a, "sub1Id")));
        // Switches to the comments tab, which holds the one existing comment.
        click(a, R.id.tv_learn_detail_commit);
        final ListView lv = list(a, R.id.lv_commit, 1);
        lv.performItemClick(null, 0, 0);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.reply_content)).setText("我也觉得");
        // This test has not logged in, so the reply is refused and the login screen opens.
        reply.findViewById(R.id.reply_button).performClick();
        nextStarted(LoginAc.class);
        // The pause and stop imitate leaving for the login screen, and the restart and resume
        // imitate coming back to the same screen.
        screen.pause().stop();
        login();
        screen.restart().resume();                                     // back on the comments tab
        // The same dialog's button is clicked again without retyping. A count of 2 shows the kept
        // text was sent once.
        reply.findViewById(R.id.reply_button).performClick();
        waitUntil(() -> lv.getCount() == 2);
        assertEquals("我也觉得", text(lv.getAdapter().getView(0, null, lv), R.id.tv_my_content));
    }
}
