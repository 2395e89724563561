/*
 * Robolectric tests for the person tab and the screens it opens: profile editing, avatar upload,
 * settings, feedback, my comments, my courses and study records. Each test except the first logs
 * in first through the inherited login helper, then drives activities through start, click and
 * type. It checks the server's answers by polling with waitUntil or waitForToast. Several tests
 * open a second instance of a screen, or the tab again, so that a value is read back after a fresh
 * load and not from the screen that changed it. ENTRIES is shared by the two tab tests and has to
 * stay index-aligned with the list of screens the logged-in test expects.
 */
package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.home_work.ResultsAc;
import com.bm.activity.learn.ChapterAc;
import com.bm.activity.learn.LearnDetailAc;
import com.bm.activity.learn.VideoListAc;
import com.bm.activity.myself.AboutAc;
import com.bm.activity.myself.ChangeNameAc;
import com.bm.activity.myself.CommitAc;
import com.bm.activity.myself.ConfigAc;
import com.bm.activity.myself.FeedBackAc;
import com.bm.activity.myself.HelpAc;
import com.bm.activity.myself.MyLessonAc;
import com.bm.activity.myself.MySaveAc;
import com.bm.activity.myself.PersonAc;
import com.bm.activity.scanning.VideoActivity;
import com.bm.activity.start.LoginAc;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.PhotoPicDialog.PhotoPicDialog;
import com.bm.util.PreferencesUtil;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PersonTest extends AppTestCase {
    /**
     * Six clickable ids on the person tab. Index i must match index i of the opens array in the
     * logged-in test: avatar to PersonAc, settings to ConfigAc, and so on.
     */
    private static final int[] ENTRIES = {R.id.iv_head_myself_img, R.id.ll_person_config, R.id.rl_person_my_lesson,
            R.id.rl_person_hc, R.id.rl_person_cj, R.id.rl_person_message};

    private static HomePageActivity personTab() {
        // Idling after the tab click attaches the tab's views before callers look them up.
        HomePageActivity home = start(HomePageActivity.class);
        click(home, R.id.ll_home_person);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Has no null check, so it is called only on views that are already inflated or inside a poll.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The server's avatar comes through the circle displayer; the default is a bitmap. */
    private static boolean uploaded(View v) throws Exception {
        // Tries up to 50 times, idling the looper and sleeping 20 ms each time, about one second
        // in all. It returns the final check instead of throwing, so an outer waitUntil can keep
        // retrying.
        for (int i = 0; i < 50 && !(((ImageView) v).getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ((ImageView) v).getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable;
    }

    @Test
    public void loggedOutTheTabShowsTheDefaultAvatarAndEveryEntryAsksToLogIn() {
        HomePageActivity home = personTab();
        // Logged out, the name view is GONE while the avatar still has its default drawable.
        assertEquals(View.GONE, home.findViewById(R.id.tv_person_name).getVisibility());
        assertNotNull(((ImageView) home.findViewById(R.id.iv_head_myself_img)).getDrawable());
        for (int id : ENTRIES) {
            // nextStarted removes each login intent, so every pass checks the intent started by
            // that pass's click.
            click(home, id);
            nextStarted(LoginAc.class);
        }
    }

    @Test
    public void loggedInTheTabShowsTheProfileAndOpensItsEntries() throws Exception {
        login();
        HomePageActivity home = personTab();
        // The name is polled because the profile arrives from the server after the tab is shown.
        waitUntil(() -> text(home, R.id.tv_person_name).equals("演示用户"));
        assertEquals("2024-01-01", text(home, R.id.tv_person_time_date));
        Class<?>[] opens = {PersonAc.class, ConfigAc.class, MyLessonAc.class, MySaveAc.class, ResultsAc.class,
                CommitAc.class};
        for (int i = 0; i < ENTRIES.length; i++) {
            click(home, ENTRIES[i]);
            // The cast is unchecked because opens is declared as Class<?>[].
            nextStarted((Class<? extends Activity>) opens[i]);
        }
    }

    @Test
    public void theNameAndSexAreChangedOnTheProfileAndShownInTheTab() throws Exception {
        login();
        // A controller is used so the profile can be paused while the name screen is open and then
        // resumed.
        ActivityController<PersonAc> screen = Robolectric.buildActivity(PersonAc.class).setup();
        PersonAc person = screen.get();
        waitUntil(() -> text(person, R.id.tv_person_date_name).equals("演示用户"));
        assertEquals("男", text(person, R.id.tv_person_date_sex));

        click(person, R.id.rl_person_date_name);
        screen.pause();
        // The name row started ChangeNameAc for a result, and its intent is reused to start that
        // screen.
        ShadowActivity.IntentForResult forName = shadowOf(person).getNextStartedActivityForResult();
        ChangeNameAc change = start(ChangeNameAc.class, forName.intent);
        // An empty name is refused with a toast and the screen stays open.
        click(change, R.id.tv_right);
        assertEquals("请输入正确昵称", ShadowToast.getTextOfLatestToast());
        type(change, R.id.ed_change_name, "小明");
        click(change, R.id.tv_right);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        // The result is RESULT_CANCELED with no data, so the new name that the wait after the
        // resume expects does not come from the result.
        shadowOf(person).receiveResult(forName.intent, Activity.RESULT_CANCELED, null);
        screen.resume();
        waitUntil(() -> text(person, R.id.tv_person_date_name).equals("小明"));

        click(person, R.id.rl_person_date_sex);
        // Choosing tv_dl_miss in the sex dialog updates the label right away, with no wait needed.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_dl_miss).performClick();
        assertEquals("女", text(person, R.id.tv_person_date_sex));

        // A fresh profile screen and the tab must both show the changed values.
        PersonAc again = start(PersonAc.class);
        waitUntil(() -> text(again, R.id.tv_person_date_sex).equals("女"));
        assertEquals("小明", text(again, R.id.tv_person_date_name));
        HomePageActivity home = personTab();
        waitUntil(() -> text(home, R.id.tv_person_name).equals("小明"));
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploadedAndShownAfterReopening() throws Exception {
        login();
        PersonAc person = start(PersonAc.class);
        click(person, R.id.rl_person_date_tx);
        // The avatar row starts PhotoPicDialog as an activity, so the test starts it from the
        // popped intent.
        PhotoPicDialog pick = start(PhotoPicDialog.class, nextStarted(PhotoPicDialog.class));
        assertEquals("修改头像", text(pick, R.id.tv_photo_title));
        click(pick, R.id.tv_photo_album);
        // The album choice starts a picker for a result. Only its request is needed, to answer it
        // below.
        ShadowActivity.IntentForResult album = shadowOf(pick).getNextStartedActivityForResult();
        // A 40 by 40 PNG written to a temp file stands in for the picked image.
        File png = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering RESULT_OK with the file uri makes the picker finish.
        shadowOf(pick).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(pick.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = person.findViewById(R.id.iv_person_date_tx);
        // After idling, the profile preview holds the picked bitmap, whose width is 40.
        assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        // Each poll starts a new PersonAc. It passes once the uploaded avatar comes back from the
        // server through the circle displayer.
        waitUntil(() -> uploaded(start(PersonAc.class).findViewById(R.id.iv_person_date_tx)));
        HomePageActivity home = personTab();
        waitUntil(() -> uploaded(home.findViewById(R.id.iv_head_myself_img)));
    }

    @Test
    public void settingsOpenFeedbackAboutAndHelpAndLogOut() throws Exception {
        login();
        ConfigAc config = start(ConfigAc.class);
        ListView rows = config.findViewById(R.id.lv_config);
        Class<?>[] opens = {FeedBackAc.class, AboutAc.class, HelpAc.class};
        for (int i = 0; i < opens.length; i++) {
            // The row view and position i are passed so the list's click listener gets both. The
            // rows in order are feedback, about and help.
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            nextStarted((Class<? extends Activity>) opens[i]);
        }
        assertEquals("关于软件", text(start(AboutAc.class), R.id.tv_center));
        assertTrue(text(start(HelpAc.class), R.id.tv_help).length() > 0);
        // Logging out opens the login screen and hides the name on the tab again.
        click(config, R.id.tv_logout);
        nextStarted(LoginAc.class);
        assertEquals(View.GONE, personTab().findViewById(R.id.tv_person_name).getVisibility());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        login();
        FeedBackAc feedback = start(FeedBackAc.class);
        // An empty feedback is refused with a toast, and the screen stays open.
        click(feedback, R.id.tv_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.ed_feed_back, "视频能否加上字幕");
        click(feedback, R.id.tv_commit);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myCommentsAreGroupedByCourseAndOneIsDeleted() throws Exception {
        login();
        CommitAc commits = start(CommitAc.class);
        ExpandableListView list = commits.findViewById(R.id.list_commit);
        // The adapter is set only after the comments load, so it is polled for.
        waitUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Comments are grouped by course: one group titled with the course, and the comment text
        // as its child.
        assertEquals(1, adapter.getGroupCount());
        View group = adapter.getGroupView(0, true, null, list);
        assertEquals("机械制图基础", ((TextView) group.findViewById(R.id.tv_commit_title)).getText().toString());
        assertEquals("讲得很清楚，三视图终于弄懂了。", ((TextView) adapter.getChildView(0, 0, true, null, list)
                .findViewById(R.id.tv_commit_content)).getText().toString());
        // The group's ll_view opens the course detail with that course's id.
        group.findViewById(R.id.ll_view).performClick();
        assertEquals("c01", nextStarted(LearnDetailAc.class).getStringExtra("sub1"));

        // Flat position 1 is the row after group 0's header. Clicking it asks for confirmation,
        // and tv_ok deletes the comment.
        list.performItemClick(null, 1, 0);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The only group had one comment, so deleting it removes the group. A new CommitAc
        // confirms the deletion after a reload.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        CommitAc again = start(CommitAc.class);
        ExpandableListView reloaded = again.findViewById(R.id.list_commit);
        waitUntil(() -> reloaded.getExpandableListAdapter() != null);
        assertEquals(0, reloaded.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aCommentWithoutReplyShownInARepliesRowHidesTheReplierName() throws Exception {
        login();
        // A reply is posted first so that the user owns a reply as well as a plain comment.
        LearnDetailAc course = start(LearnDetailAc.class, LearnTest.course("c01", "机械制图基础"));
        click(course, R.id.tv_learn_detail_commit);
        ListView comments = LearnTest.list(course, R.id.lv_commit, 1);
        comments.performItemClick(null, 0, 0);
        LearnTest.send("我也觉得");
        waitUntil(() -> comments.getCount() == 2);

        ExpandableListView list = start(CommitAc.class).findViewById(R.id.list_commit);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        // Child 0 is the reply, so its replier name is visible.
        View reply = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tv_commit_other_name).getVisibility());
        // The reply's view is passed back as convertView for child 1. The adapter must therefore
        // reset the name's visibility itself, here to INVISIBLE.
        View plain = list.getExpandableListAdapter().getChildView(0, 1, true, reply, list); // the list reuses the row
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.tv_commit_other_name).getVisibility());
    }

    @Test
    public void myCoursesListAFollowedCourse() throws Exception {
        login();
        LearnDetailAc detail = start(LearnDetailAc.class, new Intent().putExtra("sub1", "c01").putExtra("name", "机械制图基础"));
        waitUntil(() -> text(detail, R.id.tv_learn_detail_watch).equals("关注"));
        // The label is polled both before and after the click because both states come from the
        // server.
        click(detail, R.id.ll_learn_detail_watch);
        waitUntil(() -> text(detail, R.id.tv_learn_detail_watch).equals("已关注"));

        MyLessonAc lessons = start(MyLessonAc.class);
        ListView list = lessons.findViewById(R.id.lv_my_lesson);
        waitUntil(() -> list.getAdapter() != null);
        // My courses holds exactly the one followed course, and tapping it opens that course.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("机械制图基础", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_item_lesson_name)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals("c01", nextStarted(LearnDetailAc.class).getStringExtra("sub1"));
    }

    @Test
    public void myStudyRecordsListAWatchedVideo() throws Exception {
        login();
        // ChapterAc reads the chapter id from preferences under chapterID, so it has to be set
        // before the screen starts.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "chapterID", "c01-1");
        ChapterAc chapter = start(ChapterAc.class, new Intent().putExtra("titleName", "第一章"));
        ListView sections = chapter.findViewById(R.id.lv_chapter_detail);
        waitUntil(() -> sections.getAdapter().getCount() > 0);
        // rl_video in the first section row opens the video list for that section.
        sections.getAdapter().getView(0, null, sections).findViewById(R.id.rl_video).performClick();
        VideoListAc videos = start(VideoListAc.class, nextStarted(VideoListAc.class));
        ListView list = videos.findViewById(R.id.lv_video_list);
        list.performItemClick(null, 0, 0);
        // The player is started asynchronously after the tap, so the test waits for a started
        // intent before popping it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(VideoActivity.class);

        MySaveAc saves = start(MySaveAc.class);
        ListView records = saves.findViewById(R.id.lv_my_save);
        waitUntil(() -> records.getAdapter() != null);
        // Watching the video leaves a single study record, named after that video.
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("1.1 投影基础基本概念讲解", ((TextView) records.getAdapter().getView(0, null, records)
                .findViewById(R.id.tv_save_name)).getText().toString());
    }
}
