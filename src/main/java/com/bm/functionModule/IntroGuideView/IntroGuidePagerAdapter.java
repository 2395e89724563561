package com.bm.functionModule.IntroGuideView;

import android.support.v4.view.PagerAdapter;

/**
 * The adapter type that IntroGuideViewPage's pages come from.
 */
public abstract class IntroGuidePagerAdapter extends PagerAdapter {
}
