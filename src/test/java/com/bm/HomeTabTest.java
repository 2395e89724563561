/*
 * Exercises the first tab of HomePageActivity and the course, search, message, circle and lesson
 * screens it opens. Each test checks the rows built from the test server's data and the extras of
 * every intent started. Static helpers reach the inner ListView of a pull-to-refresh wrapper,
 * build rows through the adapter, read a row's text and capture the toast a click shows.
 * Server-backed screens fill their lists later, so tests poll with waitUntil before asserting. A
 * pull-to-refresh list counts one extra row at position 0, the pull label, so ten courses show as
 * eleven and course positions start at 1.
 */
package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.home_page.CirCleAc;
import com.bm.activity.home_page.CircleListAc;
import com.bm.activity.home_page.LessonAc;
import com.bm.activity.home_page.MessageAc;
import com.bm.activity.home_page.SearchAc;
import com.bm.activity.home_page.SubjectAc;
import com.bm.activity.learn.LearnDetailAc;
import com.bm.com.bm.songdawangluo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page tab (HomePageActivity tab 0) and the screens it leads to. */
public class HomeTabTest extends AppTestCase {

    /** The list inside a PullToRefreshListView; its row 0 is the pull label. */
    static ListView list(Activity a, int id) {
        // Child 0 of the wrapper is the inner ListView; tests that drag pass the wrapper itself,
        // not this list.
        return (ListView) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    /** Row pos of a list or grid, as its adapter shows it. */
    static View row(AbsListView lv, int pos) {
        // Asks the adapter for a fresh row with no recycled view, so a row can be read even when
        // it is not laid out; clicks on it reach the listeners the adapter sets on that new view.
        return lv.getAdapter().getView(pos, null, lv);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String toastAfter(View v) {
        // Resetting first keeps a toast from an earlier step from passing the assertion; the
        // result is null if the click shows none.
        ShadowToast.reset();
        v.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homePageShowsTheServersHotCoursesAndACardOpensItsCourse() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        final GridView hot = (GridView) home.findViewById(R.id.gv_hot_class);
        // The grid is filled only once the server replies, so the test polls for both an adapter
        // and the two cards.
        waitUntil(() -> hot.getAdapter() != null && hot.getCount() == 2);
        assertEquals("工业机器人应用", text(row(hot, 0), R.id.tv_hot_class));      // most watched first
        assertEquals("梯形图编程与工程实例", text(row(hot, 1), R.id.tv_item_hot_text));
        // The click goes to ll_view inside the card rather than to performItemClick, since the
        // card's own view must start the detail screen.
        row(hot, 1).findViewById(R.id.ll_view).performClick();
        Intent detail = nextStarted(LearnDetailAc.class);
        assertEquals("c06", detail.getStringExtra("sub1"));
        assertEquals("PLC编程入门", detail.getStringExtra("name"));
    }

    @Test
    public void homePageTilesAndButtons() {
        HomePageActivity home = start(HomePageActivity.class);
        // The banner's first child is its ViewPager, whose adapter holds four pages.
        assertEquals(4, ((android.support.v4.view.ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0))
                .getAdapter().getCount());
        // Cell 1 of the learn grid opens SubjectAc with "工学" as its name extra.
        row((GridView) home.findViewById(R.id.gv_learn), 1).findViewById(R.id.ll_learn_change).performClick();
        assertEquals("工学", nextStarted(SubjectAc.class).getStringExtra("name"));
        click(home, R.id.rl_home_page_hot_lesson);
        nextStarted(SubjectAc.class);
        click(home, R.id.rl_home_email);
        nextStarted(MessageAc.class);
        click(home, R.id.rl_search_button);
        nextStarted(SearchAc.class);

        // The high school and company tiles and their header rows are all expected to show this
        // same not-yet-open toast.
        String closed = "此功能未开放，敬请期待";
        assertEquals(closed, toastAfter(row((GridView) home.findViewById(R.id.gv_high_school), 0)
                .findViewById(R.id.ll_learn_change)));
        assertEquals(closed, toastAfter(row((GridView) home.findViewById(R.id.gv_company), 3)
                .findViewById(R.id.ll_learn_change)));
        assertEquals(closed, toastAfter(home.findViewById(R.id.ll_home_page_high_school)));
        assertEquals(closed, toastAfter(home.findViewById(R.id.ll_home_page_company)));

        // iv_home_page_go_where toggles ll_go_where: it starts visible, the first click hides it
        // and the second shows it again.
        click(home, R.id.iv_home_page_go_where);
        assertEquals(View.GONE, home.findViewById(R.id.ll_go_where).getVisibility());
        click(home, R.id.iv_home_page_go_where);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_go_where).getVisibility());
    }

    @Test
    public void subjectListShowsTheServersCoursesAndARowOpensItsCourse() throws Exception {
        SubjectAc a = start(SubjectAc.class, new Intent().putExtra("name", "工学"));
        final ListView lv = list(a, R.id.lv_subject);
        waitUntil(() -> lv.getAdapter() != null && lv.getCount() == 11);   // the pull label and 10 rows
        // Position 4 is the fourth course, because row 0 is the pull label.
        assertEquals("液压与气动技术", text(row(lv, 4), R.id.tv_item_lesson_name));
        assertEquals("1420人", text(row(lv, 4), R.id.tv_item_lesson_watch_num));
        click(a, R.id.tv_center);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_change_learn)).performItemClick(null, 2, 0);
        // Grid item 2 of the subject dialog sets the title to "管理学".
        assertEquals("管理学", ((TextView) a.findViewById(R.id.tv_center)).getText().toString());
        // The click follows straight after the subject change, without waiting, against the rows
        // already loaded, so position 4 still opens c04.
        lv.performItemClick(null, 4, 0);
        Intent detail = nextStarted(LearnDetailAc.class);
        assertEquals("c04", detail.getStringExtra("sub1"));
        assertEquals("液压与气动技术", detail.getStringExtra("name"));
    }

    @Test
    public void searchListsTheCoursesNamedByTheWordAndARowOpensItsCourse() throws Exception {
        SearchAc a = start(SearchAc.class);
        final ListView lv = list(a, R.id.lv_search);
        // A word in no course name leaves only the pull label (count 1) and shows no toast.
        type(a, R.id.ed_search, "量子");                                  // in no course name
        click(a, R.id.tv_search);
        waitUntil(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The word padded with spaces still finds the three 机械 courses, so three rows plus the
        // label make four.
        type(a, R.id.ed_search, " 机械 ");
        click(a, R.id.tv_search);
        waitUntil(() -> lv.getCount() == 4);
        assertEquals("机械制图基础", text(row(lv, 1), R.id.tv_item_lesson_name));
        assertEquals("机械设计原理", text(row(lv, 2), R.id.tv_item_lesson_name));
        assertEquals("机械制造工艺", text(row(lv, 3), R.id.tv_item_lesson_name));
        // Position 2 is 机械设计原理, whose course id is c02.
        lv.performItemClick(null, 2, 0);
        assertEquals("c02", nextStarted(LearnDetailAc.class).getStringExtra("sub1"));

        click(a, R.id.rl_clear_search);
        assertEquals("", ((TextView) a.findViewById(R.id.ed_search)).getText().toString());
    }

    @Test
    public void aSearchPagesThroughTheCoursesNamedByTheWord() throws Exception {
        SearchAc a = start(SearchAc.class);
        final ListView lv = list(a, R.id.lv_search);
        View pull = a.findViewById(R.id.lv_search);
        click(a, R.id.tv_search);                                           // an empty field: every course
        waitUntil(() -> lv.getAdapter() != null && lv.getCount() == 11);
        assertEquals("机械制图基础", text(row(lv, 1), R.id.tv_item_lesson_name));
        // Twelve matches make a full first page of ten and a second page of two.
        type(a, R.id.ed_search, "技术");                                    // in 12 course names
        click(a, R.id.tv_search);
        // The wait is on the row text, not the count, since the count is already 11 from the
        // unfiltered search.
        waitUntil(() -> "液压与气动技术".equals(text(row(lv, 1), R.id.tv_item_lesson_name)));
        // Selecting the last row puts the list at its bottom edge, so the upward drag counts as a
        // pull up.
        lv.setSelection(10);
        drag(pull, -200);                                                   // pull up: page 2 below page 1
        // After the pull up the list holds both pages: label, 10 and 2 rows make 13, and row 11 is
        // the first of page 2.
        waitUntil(() -> lv.getCount() == 13);
        assertEquals("计算机辅助设计技术", text(row(lv, 11), R.id.tv_item_lesson_name));
        // Position 12 is the last course of page 2, c21.
        lv.performItemClick(null, 12, 0);
        assertEquals("c21", nextStarted(LearnDetailAc.class).getStringExtra("sub1"));
        drag(pull, 200);                                // brings the list to its top edge,
        drag(pull, 200);                                // then a pull down: page 1
        // Pulling down reloads page 1 alone, so the count falls back to 11.
        waitUntil(() -> lv.getCount() == 11);
        assertEquals("液压与气动技术", text(row(lv, 1), R.id.tv_item_lesson_name));
    }

    @Test
    public void aNewWordAfterPagingStartsAtItsFirstPage() throws Exception {
        SearchAc a = start(SearchAc.class);
        final ListView lv = list(a, R.id.lv_search);
        type(a, R.id.ed_search, "技术");
        click(a, R.id.tv_search);
        waitUntil(() -> lv.getAdapter() != null && lv.getCount() == 11);
        lv.setSelection(10);
        // The drag goes to the wrapper view, not to the inner list.
        drag(a.findViewById(R.id.lv_search), -200);                        // pull up: page 2
        waitUntil(() -> lv.getCount() == 13);
        type(a, R.id.ed_search, "机械");
        click(a, R.id.tv_search);
        // Count 4 with 机械制图基础 first shows that the new word's first page is loaded, not a page 2
        // carried over from 技术.
        waitUntil(() -> lv.getCount() == 4);
        assertEquals("机械制图基础", text(row(lv, 1), R.id.tv_item_lesson_name));
    }

    @Test
    public void messageCircleAndLessonScreensShowTheirRows() throws Exception {
        // There is no wait here, so the message rows must be present right after start.
        assertEquals(5, list(start(MessageAc.class), R.id.lv_message).getCount());

        // CircleListAc takes every extra as a string, even the numeric ones.
        CircleListAc circles = start(CircleListAc.class, new Intent().putExtra("name", "重点高校")
                .putExtra("type", "1").putExtra("start", "0").putExtra("isClick", "0"));
        ListView lv = list(circles, R.id.lv_circle);
        assertEquals(8, lv.getCount());
        lv.performItemClick(null, 2, 0);
        Intent intent = nextStarted(CirCleAc.class);
        assertEquals("北京大学", intent.getStringExtra("name"));
        // The chosen circle's type extra is passed on to CirCleAc.
        assertEquals("1", intent.getStringExtra("type"));

        // CirCleAc is started with the very intent CircleListAc sent, and its intro tab shows
        // first.
        CirCleAc circle = start(CirCleAc.class, intent);                    // the intro tab first
        assertEquals("学校简介", text(circle.getWindow().getDecorView(), R.id.tv_circle_introduction));
        TextView intro = (TextView) circle.findViewById(R.id.tv_circle_introduction_content);
        // The intro text begins with a full-width space.
        assertTrue(intro.getText().toString().startsWith("　孙子曰"));
        click(circle, R.id.tv_circle_lesson);
        // The lesson list view exists only after the lesson tab is clicked, so the test waits for
        // it to appear.
        waitUntil(() -> circle.findViewById(R.id.lv_lesson) != null);
        ListView lessons = (ListView) circle.findViewById(R.id.lv_lesson);
        assertEquals(5, lessons.getCount());
        row(lessons, 0).performClick();
        assertEquals("雪山飞狐", nextStarted(LearnDetailAc.class).getStringExtra("name"));

        // With start and isClick both "1" the lesson rows show at once, and an item click there
        // only shows the 功能待确定 toast.
        CirCleAc homework = start(CirCleAc.class, intent.putExtra("start", "1").putExtra("isClick", "1"));
        ListView hw = (ListView) homework.findViewById(R.id.lv_lesson);
        assertEquals(5, hw.getCount());
        hw.performItemClick(null, 0, 0);
        assertEquals("功能待确定", ShadowToast.getTextOfLatestToast());

        LessonAc lesson = start(LessonAc.class);
        ListView all = list(lesson, R.id.lv_change_lesson);
        assertEquals(6, all.getCount());
        click(lesson, R.id.tv_center);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_change_learn)).performItemClick(null, 0, 0);
        // Grid item 0 of the subject dialog sets the title to "文学".
        assertEquals("文学", ((TextView) lesson.findViewById(R.id.tv_center)).getText().toString());
        // Position 3 of the six lesson rows opens 天龙八部.
        all.performItemClick(null, 3, 0);
        assertEquals("天龙八部", nextStarted(LearnDetailAc.class).getStringExtra("name"));
    }
}
