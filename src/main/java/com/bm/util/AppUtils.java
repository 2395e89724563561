package com.bm.util;

import android.content.Context;

/**
 * 应用相关的工具
 */
public class AppUtils {

	/**
	 * 状态栏高度（px）
	 */
	public static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}

}
