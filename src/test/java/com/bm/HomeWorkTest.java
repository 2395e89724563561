/*
 * Drives the homework tab, the course picker, the section list, the HomeWorkAc question paper, its
 * answer card and the analysis and results screens against the test server. A paper is built
 * through an ActivityController kept in the paper field, so tests can pause and resume it after
 * the answer card closes; closePaper destroys it after each test. The helpers read a screen as one
 * string of visible texts, each ending in "|", and find grid cells by their text. They also submit
 * a paper through its confirm dialog, and saveScore posts answers straight to the server's
 * checkScore and saveScore endpoints, so ResultsAc can be checked against several stored scores.
 */
package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.home_page.SearchAc;
import com.bm.activity.home_work.AnalysisAc;
import com.bm.activity.home_work.AnswerCodeAc;
import com.bm.activity.home_work.ChangeLessonAc;
import com.bm.activity.home_work.ExercisesAc;
import com.bm.activity.home_work.GetAnLisAc;
import com.bm.activity.home_work.HomeWorkAc;
import com.bm.activity.home_work.ResultsAc;
import com.bm.activity.start.LoginAc;
import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.HttpUtil;
import com.bm.util.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class HomeWorkTest extends AppTestCase {
    /**
     * Null until a test builds a paper; submit and closePaper both act on it.
     */
    private ActivityController<HomeWorkAc> paper;

    @Test
    public void homeWorkTabOpensItsJobs() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        // ll_home_go_where switches to the homework tab; idling lets its fragment come up before
        // its view is read.
        click(home, R.id.ll_home_go_where);
        ShadowLooper.idleMainLooper();
        View tab = home.getCurrentFragment().getView();
        tab.findViewById(R.id.ll_home_work_to_search).performClick();
        nextStarted(SearchAc.class);
        // Cells are found by their label text, since they are grid items without ids of their own.
        tap(tab, "习题案例");
        assertEquals("1", nextStarted(ChangeLessonAc.class).getStringExtra("type"));
        tap(tab, "考题测试");
        assertEquals("2", nextStarted(ChangeLessonAc.class).getStringExtra("type"));
        tap(tab, "仿真训练");
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        tap(tab, "南开大学");
        assertEquals("此功能未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        // Both taps show the same text, so without this reset the previous toast alone would pass
        // the next assertion.
        ShadowToast.reset();
        tap(tab, "信雅达");
        assertEquals("此功能未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        tap(tab, "成绩分析");
        // Without a logged-in user 成绩分析 opens LoginAc; after login() the same tap opens ResultsAc.
        nextStarted(LoginAc.class);
        login();
        tap(tab, "成绩分析");
        nextStarted(ResultsAc.class);
    }

    @Test
    public void coursePickerPagesAndOpensSectionsAndCaseAnalysis() throws Exception {
        login();
        ViewGroup pull = start(ChangeLessonAc.class, new Intent().putExtra("type", "1")).findViewById(R.id.lv_change_lesson);
        ListView lv = (ListView) pull.getChildAt(0);
        waitUntil(() -> lv.getCount() == 11);
        lv.setSelection(10);                                       // scrolled to the end, pulled up
        ShadowLooper.idleMainLooper();
        // A hand-built pull up: down at y 600, then move and up at y 100, an upward drag of 500
        // pixels.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        // Each page replaces the one before in this picker, so position 3 is the third course of
        // page 2, c13.
        waitUntil(() -> text(lv.getAdapter().getView(3, null, lv)).contains("单片机原理与应用")); // page 2: c11 to c20
        lv.performItemClick(null, 3, 0);
        Intent i = nextStarted(ExercisesAc.class);
        assertEquals("c13", i.getStringExtra("subId"));

        ExercisesAc sections = start(ExercisesAc.class, i);
        waitUntil(() -> sections.findViewById(R.id.tv_in_exercises_test) != null);
        // The section list's texts join chapter and section names, each followed by "|".
        assertTrue(text(sections, R.id.lv_exercises).contains("第一章 单片机结构|1.1 单片机结构基本概念|"));
        click(sections, R.id.tv_in_exercises_answer);
        Intent analysis = nextStarted(GetAnLisAc.class);
        assertEquals("c13-1-1", analysis.getStringExtra("jieId"));                // the section's own id
        GetAnLisAc cases = start(GetAnLisAc.class, analysis);
        // The WebView gets its HTML only after the server replies; html returns null until then.
        waitUntil(() -> html(cases, R.id.wb_analysis) != null);
        assertTrue(html(cases, R.id.wb_analysis).contains("各处电流相等。</p><br>解析：<br>串联电路只有"));

        // The sections screen is still alive, so its test button can be clicked after the analysis
        // check.
        click(sections, R.id.tv_in_exercises_test);
        Intent test = nextStarted(HomeWorkAc.class);
        assertEquals("第一章 单片机结构/1.1 单片机结构基本概念/c13-1/c13-1-1", test.getStringExtra("title") + "/"
                + test.getStringExtra("jieName") + "/" + test.getStringExtra("parentId") + "/" + test.getStringExtra("jieId"));
    }

    @Test
    public void aPracticeRowOpensItsSectionsWithoutLogInAlsoAfterTheLastPage() throws Exception {
        ViewGroup pull = start(ChangeLessonAc.class, new Intent().putExtra("type", "1")).findViewById(R.id.lv_change_lesson);
        ListView lv = (ListView) pull.getChildAt(0);
        waitUntil(() -> lv.getCount() == 11);
        lv.setSelection(10);
        drag(pull, -200);
        // Page 2 replaces page 1, so row 1 is now page 2's first course.
        waitUntil(() -> text(lv.getAdapter().getView(1, null, lv)).contains("机电一体化系统"));  // page 2
        lv.setSelection(10);
        drag(pull, -200);
        // Page 3 holds only c21, so the label and one row make two.
        waitUntil(() -> lv.getCount() == 2);                                      // page 3: c21 alone
        drag(pull, -200);
        waitForToast("到底了");                                                   // page 4 is empty
        // After the empty page the list still shows page 3, so row 1 is c21.
        lv.performItemClick(null, 1, 0);
        assertEquals("c21", nextStarted(ExercisesAc.class).getStringExtra("subId"));
        // Only ExercisesAc was started for practice type "1"; nothing else follows it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());   // no log-in on top
    }

    @Test
    public void sectionTestRefusesAnUnansweredQuestionAndJumpsFromTheAnswerCard() throws Exception {
        login();
        ExercisesAc sections = start(ExercisesAc.class, new Intent().putExtra("subId", "c01").putExtra("type", "1"));
        waitUntil(() -> sections.findViewById(R.id.tv_in_exercises_test) != null);
        click(sections, R.id.tv_in_exercises_test);
        HomeWorkAc hw = paper(nextStarted(HomeWorkAc.class));
        assertEquals("单选题|", text(hw, R.id.tv_home_work_question_type));
        // Question 1 is answered A; the two right-arrow clicks pass question 2 unanswered.
        clicks(hw, R.id.rb_a, R.id.iv_home_work_right, R.id.iv_home_work_right);      // question 2 left open
        assertEquals("多选题|", text(hw, R.id.tv_home_work_question_type));
        // Question 3 gets A,B,D and question 4 gets A,B,C, each followed by a move right.
        clicks(hw, R.id.cb_a, R.id.cb_b, R.id.cb_d, R.id.iv_home_work_right, R.id.cb_a, R.id.cb_b, R.id.cb_c, R.id.iv_home_work_right);
        assertEquals("判断题|", text(hw, R.id.tv_home_work_question_type));
        clicks(hw, R.id.rb_true, R.id.tv_home_work_commit);                           // 对 is wrong: the answer is N
        assertEquals("还有1题目没有完成", ShadowToast.getTextOfLatestToast());
        // rl_finish opens a dialog counting the open questions; its ok button closes it and the
        // paper stays.
        click(hw, R.id.rl_finish);
        assertEquals("还有1道试题未完成|", text(ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_dl_content)));
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_dl_ok).performClick();

        click(hw, R.id.ll_go_answer_card);
        AnswerCodeAc card = start(AnswerCodeAc.class, nextStarted(AnswerCodeAc.class));
        // The card's two counters read 4 and 1, matching the four answered questions and the one
        // left open.
        assertEquals("4|1|", text(card, R.id.tv_answer_true) + text(card, R.id.tv_answer_false));
        AdapterView<?> grid = card.findViewById(R.id.gv_answer_code);
        // Grid position 1 is question 2, counting from 0; choosing it closes the card.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertTrue(card.isFinishing());
        // The jump is applied when the paper resumes, so it now shows question 2.
        paper.pause().resume();
        assertEquals("2|", text(hw, R.id.tv_home_work_change_number));
        assertTrue(html(hw, R.id.tv_home_work_answer).contains("标准压力角"));
        // Answering B fills the last open question, so the submit is no longer refused.
        click(hw, R.id.rb_b);
        AnalysisAc an = submit(hw);
        // With four of five right the score shows as 80; the chapter and section names come from
        // c01's first section.
        assertEquals("(80)|第一章 投影基础|1.1 投影基础基本概念|", text(an, R.id.tv_analysis_fraction)
                + text(an, R.id.tv_analysis_zhang_name) + text(an, R.id.tv_analysis_jie_name));
        assertTrue(html(an, R.id.wb_analysis).contains("一定越长。</p><br><br><br>我的答案： Y<br>正确答案： N"));
    }

    @Test
    public void anUntickedMultipleChoiceQuestionStaysUnanswered() throws Exception {
        login();
        HomeWorkAc hw = paper(new Intent().putExtra("subId", "c01").putExtra("type", "0"));
        // Trace: q1 A, q2 B, q3 passed, q4 A,B,C, q5 false, then commit with q3 still open.
        clicks(hw, R.id.rb_a, R.id.iv_home_work_right, R.id.rb_b, R.id.iv_home_work_right,
                R.id.iv_home_work_right, R.id.cb_a, R.id.cb_b, R.id.cb_c, R.id.iv_home_work_right, // 3 left unticked
                R.id.rb_false, R.id.tv_home_work_commit);
        assertEquals("还有1题目没有完成", ShadowToast.getTextOfLatestToast());
        // Two moves left from question 5 return to question 3.
        clicks(hw, R.id.iv_home_work_left, R.id.iv_home_work_left);
        assertEquals("3|", text(hw, R.id.tv_home_work_change_number));
        // cb_b ticked on question 4 must not show as ticked on question 3.
        assertFalse(((CheckBox) hw.findViewById(R.id.cb_b)).isChecked());
    }

    @Test
    public void aPaperWithATrueFalseQuestionFirstShowsEachQuestionsOwnOptions() throws Exception {
        login();
        HomeWorkAc hw = paper(new Intent().putExtra("subId", "c14").putExtra("lessonName", "焊接技术").putExtra("type", "0"));
        assertEquals("判断题|", text(hw, R.id.tv_home_work_question_type));
        clicks(hw, R.id.rb_true, R.id.iv_home_work_right);
        // Idling lets the option list redraw for question 2.
        ShadowLooper.idleMainLooper();
        // The true/false question comes first, yet question 2 shows its own four options A to D.
        assertEquals("A、|弧焊变压器|B、|电动机|C、|液压泵|D、|减速器|", text(hw, R.id.lv_home_work));
        clicks(hw, R.id.rb_a, R.id.iv_home_work_right, R.id.rb_c, R.id.iv_home_work_right, R.id.cb_a, R.id.cb_b,
                R.id.cb_c, R.id.iv_home_work_right, R.id.cb_a, R.id.cb_b, R.id.cb_c);               // 5: C is wrong
        ShadowLooper.idleMainLooper();
        assertTrue(text(hw, R.id.lv_home_work).contains("钢直尺"));
        AnalysisAc an = submit(hw);
        // Without section extras the lessonName extra fills the chapter name field.
        assertEquals("(80)|焊接技术|", text(an, R.id.tv_analysis_fraction) + text(an, R.id.tv_analysis_zhang_name));
    }

    @Test
    public void anEAnswerIsShownAgainWhenTheUserComesBackToItsQuestion() throws Exception {
        login();
        HomeWorkAc hw = paper(new Intent().putExtra("subId", "c15").putExtra("type", "0"));
        // Trace: q1 true, q2 A, q3 E, one move right to q4, then one move left back to q3.
        clicks(hw, R.id.rb_true, R.id.iv_home_work_right, R.id.rb_a, R.id.iv_home_work_right, R.id.rb_e,
                R.id.iv_home_work_right, R.id.iv_home_work_left);
        assertEquals("3|", text(hw, R.id.tv_home_work_change_number));
        assertTrue(((RadioButton) hw.findViewById(R.id.rb_e)).isChecked());
    }

    @Test
    public void aPaperOpenedOfflineLeavesItsButtonsIdle() throws Exception {
        login();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The paper is built here rather than through paper(), which would wait for a question
        // count that never arrives offline.
        paper = Robolectric.buildActivity(HomeWorkAc.class, new Intent().putExtra("subId", "c01").putExtra("type", "0")).setup();
        // None of these buttons moves the paper: the last toast is 暂无题目 and the number stays 1.
        clicks(paper.get(), R.id.iv_home_work_right, R.id.iv_home_work_left, R.id.ll_go_answer_card, R.id.tv_home_work_commit);
        assertEquals("暂无题目", ShadowToast.getTextOfLatestToast());
        assertEquals("1|", text(paper.get(), R.id.tv_home_work_change_number));
    }

    @Test
    public void theAnswerCardsJumpIsNotRepeatedWhenThePaperComesBack() throws Exception {
        login();
        HomeWorkAc hw = paper(new Intent().putExtra("subId", "c01").putExtra("type", "0"));
        click(hw, R.id.ll_go_answer_card);
        // Grid position 3 is question 4.
        AdapterView<?> grid = start(AnswerCodeAc.class, nextStarted(AnswerCodeAc.class)).findViewById(R.id.gv_answer_code);
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        paper.pause().resume();
        assertEquals("4|", text(hw, R.id.tv_home_work_change_number));
        // Moving right from question 4 reaches question 5.
        click(hw, R.id.iv_home_work_right);
        paper.pause().resume();                                                    // the app left and came back
        // The second pause and resume must not repeat the old jump back to question 4.
        assertEquals("5|", text(hw, R.id.tv_home_work_change_number));
    }

    @Test
    public void examIsScoredSavedAndListedUnderItsSubject() throws Exception {
        login();
        ListView lv = (ListView) ((ViewGroup) start(ChangeLessonAc.class, new Intent().putExtra("type", "2"))
                .findViewById(R.id.lv_change_lesson)).getChildAt(0);
        // More than one row means at least one exam has loaded besides the pull label.
        waitUntil(() -> lv.getCount() > 1);
        lv.performItemClick(null, 1, 0);
        HomeWorkAc hw = paper(nextStarted(HomeWorkAc.class));
        clicks(hw, R.id.rb_a, R.id.iv_home_work_right, R.id.rb_c, R.id.iv_home_work_right,          // 2: C is wrong
                R.id.cb_a, R.id.cb_b, R.id.cb_d, R.id.iv_home_work_right, R.id.cb_a, R.id.cb_b, R.id.cb_c,
                R.id.iv_home_work_right, R.id.rb_false);
        AnalysisAc an = submit(hw);
        assertEquals("(80)|机械制图基础|", text(an, R.id.tv_analysis_fraction) + text(an, R.id.tv_analysis_zhang_name));
        assertTrue(html(an, R.id.wb_analysis).contains("D:30°<br><br>我的答案： C<br>正确答案： B<br>解析：<br>我国标准"));
        // Saving shows 保存成功 and closes the analysis screen.
        click(an, R.id.tv_save_data);
        waitForToast("保存成功");
        assertTrue(an.isFinishing());

        ResultsAc r = start(ResultsAc.class);
        ListView groups = r.findViewById(R.id.lv_results), chapters = r.findViewById(R.id.lv_chapter_results);
        waitUntil(() -> groups.getCount() == 1);
        // rows drops each time stamp, leaving the course and its score.
        assertEquals("机械制图基础|80分|", rows(groups, 0));
        groups.performItemClick(null, 0, 0);
        waitUntil(() -> chapters.getCount() == 1);
        assertEquals("机械制图基础|课程考试|80分|", rows(chapters, 0));
    }

    @Test
    public void eachScoreRowShowsItsOwnScores() throws Exception {
        login();
        // These papers are saved through the API alone; the trailing comments give the score each
        // earns.
        saveScore("t01", "c01", "c01-1", "c01-1-1", "A", "B", "A,B,D", "A,B,C", "N");    // 100
        saveScore("t01", "c01", "k01", null, "A", "C", "A,B,D", "A,B,C", "N");           // 80
        saveScore("t02", "c04", "k02", null, "A", "A", "A,B", "Y");                      // 50
        ResultsAc r = start(ResultsAc.class);
        ListView groups = r.findViewById(R.id.lv_results), chapters = r.findViewById(R.id.lv_chapter_results);
        waitUntil(() -> groups.getCount() == 2);
        assertEquals("液压与气动技术|50分|", rows(groups, 0));
        // Both c01 papers fall under one subject row, which shows both scores.
        assertEquals("机械制图基础|80分|100分|", rows(groups, 1));
        groups.performItemClick(null, 1, 0);
        waitUntil(() -> chapters.getCount() == 2);
        assertEquals("机械制图基础|第一章 投影基础|100分|", rows(chapters, 0));
        assertEquals("机械制图基础|课程考试|80分|", rows(chapters, 1));
    }

    @After
    public void closePaper() {
        // submit already destroys its paper, so this step runs only for papers still alive.
        if (paper != null && !paper.get().isDestroyed()) paper.destroy();                 // change_num is static
    }

    private HomeWorkAc paper(Intent intent) throws Exception {
        // setup runs create, start and resume; the paper is ready once the total reads "/  5|",
        // five questions.
        paper = Robolectric.buildActivity(HomeWorkAc.class, intent).setup();
        HomeWorkAc hw = paper.get();
        waitUntil(() -> text(hw, R.id.tv_home_work_all_number).equals("/  5|"));
        return hw;
    }

    /** Submits through the confirm dialog; the analysis screen once it has the server's answer. */
    private AnalysisAc submit(HomeWorkAc hw) throws Exception {
        // The commit button opens a confirm dialog.
        click(hw, R.id.tv_home_work_commit);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_dl_miss).performClick();          // 确认提交
        waitForToast("提交成功");
        assertTrue(hw.isFinishing());
        // The finished paper is destroyed here, so closePaper later skips it.
        paper.destroy();
        AnalysisAc an = start(AnalysisAc.class, nextStarted(AnalysisAc.class));
        waitUntil(() -> html(an, R.id.wb_analysis) != null);
        return an;
    }

    /** Submits and saves a paper through the server's API, as HomeWorkAc and AnalysisAc do. */
    private void saveScore(String tId, String subId, String sub2Id, String sub3Id, String... answers) {
        StringBuilder a = new StringBuilder();
        int q = tId.equals("t01") ? 1 : 6;
        for (String s : answers) a.append(a.length() == 0 ? "[" : ",").append("{\"qId\":\"q" + q++ + "\",\"answer\":\"" + s + "\"}");
        HashMap<String, Object> p = new HashMap<>();
        // Keys and values alternate in this array; a null sub3Id goes into the map as a null
        // value.
        String[] kv = {"tId", tId, "subId", subId, "sub2Id", sub2Id, "sub3Id", sub3Id, "answer", a + "]",
                "userId", ((UserBean) PreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "user")).getUserId()};
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        // checkScore is posted before saveScore, and each reply must contain "ok".
        for (String s : new String[]{"checkScore", "saveScore"})
            assertTrue(new HttpUtil().httpPost(server.url() + "/spuif/mooc/mpaper/" + s, p).contains("\"ok\""));
    }

    private static void clicks(Activity a, int... ids) {
        for (int id : ids) click(a, id);
    }

    /** Taps the grid cell that shows this text. */
    private static boolean tap(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /** The texts of one list row as drawn, times left out. */
    private static String rows(ListView lv, int row) {
        // Idling lets the list lay out its child views, which getChildAt needs, unlike row in
        // HomeTabTest.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Removes every text that starts with four digits and a dash, runs through digits, dashes,
        // colons and spaces, and ends at its "|".
        return text(lv.getChildAt(row)).replaceAll("\\d{4}-[\\d-: ]+\\|", "");
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** Every shown text under v, each followed by "|". */
    private static String text(View v) {
        // A view that is not visible adds nothing, children included.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static String html(Activity a, int id) {
        WebView w = a.findViewById(id);
        // Gives the data last passed to loadDataWithBaseURL, or null if nothing has been loaded
        // yet.
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }
}
