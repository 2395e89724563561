/*
 * Turns a past epoch-millisecond time into a relative label, based on the whole minutes elapsed.
 */
package com.bm.util;

/**
 * 时间的显示
 */
public class TimeUtil {

	/**
	 * 距现在的时间：刚刚、N分钟前、N小时前、N天前
	 * 
	 * @param time 毫秒
	 */
	public static String TimeDifference(long time) {
		// Integer division truncates. For example, 119 minutes gives 1小时前 and 1500 minutes gives
		// 1天前, while a future time gives 0 or less and so 刚刚.
		long minutes = (System.currentTimeMillis() - time) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		return minutes / (24 * 60) + "天前";
	}

}
