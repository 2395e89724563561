/*
 * Reads one key from JSON object text as a string; null input, unparsable text, a missing key and
 * a JSON null all give null.
 */
package com.bm.util;

import org.json.JSONObject;

/**
 * Json取值
 */
public class JsonUtil {

	/**
	 * 取json中key的值（数组、对象为其json文本）；json无效或无此key时返回null
	 */
	public static String getString(String json, String key) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			if (!object.has(key) || object.isNull(key)) {
				return null;
			}
			return object.get(key).toString();
		} catch (Exception e) {
			return null;
		}
	}

}
