/*
 * Robolectric tests of a course's chapter screens, run against the stub server. They cover opening
 * a section from the chapter tab, the section's video, textbook and PPT tabs, each study row's
 * resources, 3D model and folding, a course whose last chapter has no sections, tabs rebuilt after
 * their fragment view is recreated, screens started straight from their extras, and the share
 * panel. openSection and rebuild are shared by several tests. A course counts as loaded once the
 * "sub1Id" preference equals its id, and each test waits for that before switching tabs.
 */
package com.bm;

import static com.bm.LearnTest.course;
import static com.bm.LearnTest.list;
import static com.bm.LearnTest.next;
import static com.bm.LearnTest.shows;
import static com.bm.LearnTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.activity.learn.ChapterAc;
import com.bm.activity.learn.ChapterFg;
import com.bm.activity.learn.LearnDetailAc;
import com.bm.activity.learn.PPTAc;
import com.bm.activity.learn.ThreeDAc;
import com.bm.activity.learn.VideoListAc;
import com.bm.activity.scanning.VideoActivity;
import com.bm.bean.InMediaStudyBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldetro.modelloader.Loader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class ChapterTest extends AppTestCase {

    @Test
    public void aSectionShowsItsResourcesVideosTextbookAndPpt() throws Exception {
        login();
        final LearnDetailAc a = start(LearnDetailAc.class, course("c01", "机械制图基础"));
        // The chapter tab is only opened after the details request has stored the course id under
        // "sub1Id".
        waitUntil(() -> "c01".equals(PreferencesUtil.getStringPreferences(a, "sub1Id")));
        click(a, R.id.tv_learn_detail_chapter);
        ExpandableListView chapters = (ExpandableListView) list(a, R.id.lv_results, 4); // chapter 1 open, chapter 2 shut
        // Flat position 1 is the first child under the open first chapter, which is section 1.1,
        // so this click starts ChapterAc.
        chapters.performItemClick(null, 1, 0);                                       // section 1.1
        Intent open = nextStarted(ChapterAc.class);
        // The chapter title travels as the "titleName" extra.
        assertEquals("第一章 投影基础", open.getStringExtra("titleName"));

        final ChapterAc c = start(ChapterAc.class, open);
        waitUntil(() -> shows(c, R.id.tv_chapter_name, "机械制图基础"));
        click(c, R.id.rl_chapter);
        // The header's play area opens a different file from section 1.1's own video.
        assertEquals(server.url() + "/files/lesson2.mp4", nextStarted(VideoActivity.class).getStringExtra("url"));
        click(c, R.id.ll_chapter_watch);
        // Watching the course waits for the server's answer before the label changes to 已关注.
        waitUntil(() -> shows(c, R.id.tv_learn_detail_watch_chapter, "已关注"));

        ListView study = list(c, R.id.lv_chapter_detail, 2);                        // the chapter's two sections
        // Row 0 is built directly from the adapter, so its child views can be clicked without a
        // layout pass.
        View row = study.getAdapter().getView(0, null, study);
        assertEquals("1.1 投影基础基本概念", text(row, R.id.tv_chapter_detail_title));
        row.findViewById(R.id.rl_video).performClick();
        VideoListAc videos = start(VideoListAc.class, nextStarted(VideoListAc.class));
        ListView vl = list(videos, R.id.lv_video_list, 2);                         // a video and a 3D model (no row shown)
        vl.performItemClick(null, 0, 0);                                             // recorded, then played
        Intent play = next();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The section's first resource is played from the stub server's files path.
        assertEquals(server.url() + "/files/lesson1.mp4", play.getStringExtra("url"));

        click(c, R.id.tv_chapter_chapter);
        waitUntil(() -> shows(c, R.id.tv_materials_name, "机械设计基础（第六版）"));
        // The textbook tab fills its author field from the same response that sets the book name.
        assertEquals("张明远", text(c, R.id.tv_author));

        click(c, R.id.tv_chapter_ppt);
        // Item 0 is the first section's PDF, opened through an ACTION_VIEW intent together with a
        // hint toast.
        list(c, R.id.lv_ppt, 2).performItemClick(null, 0, 0);                        // the pdfs of both sections
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "/files/ppt1.pdf", view.getDataString());
        assertEquals("请使用wps软件打开本课PPT", ShadowToast.getTextOfLatestToast());
    }

    /** Opens section 1.1 of course c01 from its chapter tab, as the user would. */
    static ChapterAc openSection(LearnDetailAc a) throws Exception {
        // Follows the same path as the first test: wait for "sub1Id", open the chapter tab, click
        // section 1.1, and start the resulting ChapterAc.
        waitUntil(() -> "c01".equals(PreferencesUtil.getStringPreferences(a, "sub1Id")));
        click(a, R.id.tv_learn_detail_chapter);
        list(a, R.id.lv_results, 4).performItemClick(null, 1, 0);
        return start(ChapterAc.class, nextStarted(ChapterAc.class));
    }

    @Test
    public void aStudyRowListsItsOwnResourcesOpensItsThreeDModelAndFolds() throws Exception {
        ChapterAc c = openSection(start(LearnDetailAc.class, course("c01", "机械制图基础")));
        ListView study = list(c, R.id.lv_chapter_detail, 2);
        View row = study.getAdapter().getView(0, null, study);                      // a video and a 3D model
        View row1 = study.getAdapter().getView(1, null, study);                     // a video
        // Each study row carries its own nested list: two resources for row 0 and one for row 1.
        assertEquals(2, ((ListView) row.findViewById(R.id.lv_item_chapter)).getAdapter().getCount());
        assertEquals(1, ((ListView) row1.findViewById(R.id.lv_item_chapter)).getAdapter().getCount());
        // The 3D button shows because row 0 has a 3D resource.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_3d).getVisibility());
        row.findViewById(R.id.rl_3d).performClick();
        // The 3D screen receives row 0's full resource list of two items as the "list" extra.
        assertEquals(2, ((ArrayList<?>) nextStarted(ThreeDAc.class).getSerializableExtra("list")).size());

        View panel = row.findViewById(R.id.ll_show);                                 // row 0 starts open
        // Clicking the title toggles the panel closed, then open again.
        row.findViewById(R.id.tv_chapter_detail_title).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        row.findViewById(R.id.tv_chapter_detail_title).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Reusing row 0's view for position 1 hides the panel, because the open state follows the
        // position, not the view.
        study.getAdapter().getView(1, row, study);                                   // the open row recycled
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void theChapterTabShowsTheChaptersWhenTheLastHasNoSections() throws Exception {
        final LearnDetailAc a = start(LearnDetailAc.class, course("c16", "模具制造技术"));
        waitUntil(() -> "c16".equals(PreferencesUtil.getStringPreferences(a, "sub1Id")));
        click(a, R.id.tv_learn_detail_chapter);
        ListView chapters = list(a, R.id.lv_results, 3);                             // chapter 1 open, chapter 2 empty
        // Position 2 is the second chapter's header; it is still listed although it has no
        // sections.
        assertEquals("第二章 注塑模", text(chapters.getAdapter().getView(2, null, chapters), R.id.tv_chapter_name));
    }

    /** Detaches and attaches the fragment in the container, so its view is built again. */
    static void rebuild(FragmentActivity a, int container) {
        // commitNow makes detach and attach take effect before returning, so the fragment's view
        // has been destroyed and rebuilt when this method ends.
        Fragment f = a.getSupportFragmentManager().findFragmentById(container);
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
    }

    @Test
    public void tabsShowTheirRowsOnceWhenTheirViewIsBuiltAgain() throws Exception {
        final LearnDetailAc a = start(LearnDetailAc.class, course("c01", "机械制图基础"));
        waitUntil(() -> "c01".equals(PreferencesUtil.getStringPreferences(a, "sub1Id"))); // the details tab
        rebuild(a, R.id.content_frame);
        // After the rebuild, the details list has exactly three rows, not a doubled set.
        assertEquals(3, ((ListView) a.findViewById(R.id.lv_learn_detail_company)).getCount());

        ChapterAc c = openSection(a);
        click(c, R.id.tv_chapter_ppt);
        list(c, R.id.lv_ppt, 2);
        rebuild(c, R.id.content_frame);
        // The rebuilt PPT tab starts empty and refills from a new request, so the test waits for
        // rows, then requires exactly two with no duplicates.
        final ListView ppt = (ListView) c.findViewById(R.id.lv_ppt);                 // filled by a second request
        waitUntil(() -> ppt.getCount() > 0);
        assertEquals(2, ppt.getCount());

        // A bare host shows ChapterFg without extras, so the section list comes from stored
        // preferences.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);  // the section's list, stored
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChapterFg()).commitNow();
        rebuild(host, android.R.id.content);
        assertEquals(2, ((ListView) host.findViewById(R.id.lv_chapter_detail)).getCount());
    }

    @Test
    public void theScreensNothingStartsWorkWithTheirExtras() throws Exception {
        // PPTAc loads its "ppt" extra into the WebView.
        PPTAc ppt = start(PPTAc.class, new Intent().putExtra("ppt", server.url() + "/files/ppt1.pdf"));
        assertEquals(server.url() + "/files/ppt1.pdf", shadowOf((WebView) ppt.findViewById(R.id.wb_ppt)).getLastLoadedUrl());

        // A one-item 3D resource list, shaped as ThreeDAc reads its "list" extra.
        ArrayList<InMediaStudyBean> models = new Gson().fromJson("[{\"id\":\"r2\",\"resType\":\"3d\",\"resName\":\"投影基础三维模型\","
                + "\"resUrl\":\"" + server.url() + "/files/gear.zip\"}]", new TypeToken<ArrayList<InMediaStudyBean>>() {}.getType());
        // Clearing the model name means the wait below proves this download set it.
        Loader.setModelName("");
        ThreeDAc three = start(ThreeDAc.class, new Intent().putExtra("list", models));
        list(three, R.id.lv_video_list, 1).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dl_ok).performClick();   // 是否加载3d模型: 加载
        // The archive is downloaded and extracted into its own folder under MyDownload in external
        // storage.
        final File model = new File(Environment.getExternalStorageDirectory(), "MyDownload/gear/gear.unity3d");
        waitUntil(() -> model.exists() && "gear".equals(Loader.modelName()));
        // The double slash is part of the init path as built and is asserted as is.
        assertTrue(Loader.initPath().endsWith("/MyDownload//gear/"));

        // With no extras, ChapterFg takes its title, section list and video address from these
        // three preferences.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "titleName", "第一章 投影基础");
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "list", "[1.1 投影, 1.2 应用]");
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "videoUrl", server.url() + "/files/lesson1.mp4");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChapterFg()).commitNow();
        assertEquals("第一章 投影基础", text(host, R.id.tv_chapter_title));
        ListView rows = list(host, R.id.lv_chapter_detail, 2);
        View row = rows.getAdapter().getView(1, null, rows);
        // The stored list text yields row titles with a leading space.
        assertEquals(" 1.2 应用", text(row, R.id.tv_chapter_detail_title));
        row.findViewById(R.id.rl_video).performClick();
        assertEquals(server.url() + "/files/lesson1.mp4", nextStarted(VideoActivity.class).getStringExtra("url"));
    }

    @Test
    public void theShareCodeSharesThroughTheChosenPlatform() throws Exception {
        LearnDetailAc a = start(LearnDetailAc.class, course("c01", "机械制图基础"));
        // The share button is hidden on this screen, but performClick still fires its listener.
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());     // LearnDetailAc hides it
        click(a, R.id.tv_right);
        // The popup shown by the click is fetched from the shadow application.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.ll_qq).performClick();
        // The ll_qq row reports success straight away.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_sina).performClick();
        // The ll_sina row answers with its in-progress toast instead of sharing.
        assertEquals("功能调试中", ShadowToast.getTextOfLatestToast());
    }
}
