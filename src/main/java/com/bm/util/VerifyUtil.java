/*
 * Checks input against anchored patterns; null never matches, and matches() requires the whole
 * string to fit.
 */
package com.bm.util;

import java.util.regex.Pattern;

/**
 * 输入格式的验证
 */
public class VerifyUtil {

	/**
	 * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Word characters, dots, plus signs or hyphens before @, then a domain with at least one
	 * dot-separated label after the first.
	 */
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** 是否为手机号（11位，1[3-9]开头） */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/** 是否为电话号码（同手机号） */
	public static boolean isPhone(String phone) {
		// Accepts exactly what isMobileNO accepts.
		return isMobileNO(phone);
	}

	/** 是否为邮箱 */
	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

}
