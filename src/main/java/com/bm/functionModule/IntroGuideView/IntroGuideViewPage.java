package com.bm.functionModule.IntroGuideView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of IntroGuideView; its OnPageChangeListener is ViewPager's.
 */
public class IntroGuideViewPage extends ViewPager {

	public IntroGuideViewPage(Context context) {
		super(context);
	}

	/**
	 * IntroGuideView hands over its own attributes. The pager drops the id they carry, so that
	 * the two views do not save their states under one id.
	 */
	public IntroGuideViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setId(NO_ID);
	}
}
