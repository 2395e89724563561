/*
 * Checks the start sequence and the home tabs. The first launch goes splash, guide, home, and a
 * second launch in the same test expects the splash to skip the guide, so the app's memory of the
 * seen guide must outlive the first activities. Pressing back on the splash must leave nothing
 * started. findPager is shared with StartApp.
 */
package com.bm;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.bm.activity.HomePageActivity;
import com.bm.activity.fragment.HomePageFragment;
import com.bm.activity.fragment.HomeWorkFragment;
import com.bm.activity.fragment.LearnFragment;
import com.bm.activity.fragment.PersonFragment;
import com.bm.activity.start.StartActivity;
import com.bm.activity.start.WelcomeActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.IntroGuideView.IntroGuideViewPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTestCase {

    @Test
    public void splashLeadsToTheGuideOnceThenToTheHomePage() throws Exception {
        StartActivity splash = start(StartActivity.class);
        waitUntil(splash::isFinishing);
        // nextStarted is handed the class the test expects to have been started next.
        WelcomeActivity guide = start(WelcomeActivity.class, nextStarted(WelcomeActivity.class));
        IntroGuideViewPage pager = findPager(guide.getWindow().getDecorView());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        // Every child is clicked, since the pager's child order need not match its page order.
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
        nextStarted(HomePageActivity.class);

        // A second start in the same test: this time the expected successor is the home page, not
        // the guide.
        StartActivity again = start(StartActivity.class);
        waitUntil(again::isFinishing);
        nextStarted(HomePageActivity.class);
    }

    @Test
    public void backDuringTheSplashOpensNoScreenAfterIt() throws Exception {
        // setup() creates, starts and resumes the splash. Back is then pressed while it is
        // showing, and the rest of the lifecycle is run by hand.
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // This sleep has to stay longer than the splash's delay, or a late start could slip past
        // the assertion.
        Thread.sleep(4500); // past the splash delay
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFourTabsShowTheirFragments() {
        HomePageActivity home = start(HomePageActivity.class);
        assertShown(home, HomePageFragment.class);
        // The ids do not match the fragment names. The test pins the mapping the activity has:
        // ll_home_work shows LearnFragment and ll_home_go_where shows HomeWorkFragment.
        click(home, R.id.ll_home_work);
        assertShown(home, LearnFragment.class);
        click(home, R.id.ll_home_go_where);
        assertShown(home, HomeWorkFragment.class);
        click(home, R.id.ll_home_person);
        assertShown(home, PersonFragment.class);
        // Returning to the first tab checks that a fragment shown before is shown again, not only
        // a freshly added one.
        click(home, R.id.ll_home_learn);
        assertShown(home, HomePageFragment.class);
    }

    /**
     * Idling lets pending fragment transactions commit before the check. The four conditions share
     * one assertTrue, so a failure does not say which one broke.
     */
    private static void assertShown(HomePageActivity home, Class<? extends Fragment> cls) {
        ShadowLooper.idleMainLooper();
        Fragment f = home.getCurrentFragment();
        assertTrue(cls.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null);
    }

    /**
     * Searches depth first in child order and returns the first IntroGuideViewPage found, or null
     * if the tree holds none. StartApp stores the result as a support ViewPager.
     */
    static IntroGuideViewPage findPager(android.view.View v) {
        if (v instanceof IntroGuideViewPage) return (IntroGuideViewPage) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                IntroGuideViewPage p = findPager(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
