/*
 * Keeps values in the private "config" SharedPreferences file, and each write is committed
 * synchronously. Strings are stored as they are. Other Serializable objects are written with Java
 * object streams and stored as Base64 text. Anything else is stored as its String.valueOf text,
 * and null removes the key. getPreferences only reverses the Base64 path, so it suits keys written
 * from non-String Serializable objects, while getStringPreferences reads the raw text.
 */
package com.bm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地保存的设置（SharedPreferences）；对象以序列化后的Base64字符串保存
 */
public class PreferencesUtil {

	private static final String NAME = "config";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 保存字符串，value为null时删除
	 */
	public static void setPreferences(Context context, String key, String value) {
		// Removing rather than storing null keeps a later read on its default, "" or null
		// depending on the getter.
		if (value == null) {
			getSp(context).edit().remove(key).commit();
		} else {
			getSp(context).edit().putString(key, value).commit();
		}
	}

	/**
	 * 保存对象：Serializable的对象序列化后保存，其他按字符串保存，null时删除
	 */
	public static void setPreferences(Context context, String key, Object value) {
		// A null Object is cast to String here so the String overload runs and removes the key.
		if (value == null || value instanceof String) {
			setPreferences(context, key, (String) value);
		} else if (value instanceof Serializable) {
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(bos);
				oos.writeObject(value);
				oos.close();
				// The Base64.DEFAULT flag inserts line breaks into long output; getPreferences
				// decodes with the same flag, which accepts them.
				setPreferences(context, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
			} catch (Exception e) {
				// If serialization fails, nothing is written and the key keeps its previous value.
				e.printStackTrace();
			}
		} else {
			setPreferences(context, key, String.valueOf(value));
		}
	}

	/**
	 * 读取字符串，未保存时返回""
	 */
	public static String getStringPreferences(Context context, String key) {
		// A missing key reads as "" rather than null, so callers compare against "" to detect an
		// unset flag.
		return getSp(context).getString(key, "");
	}

	/**
	 * 读取保存的对象，未保存或无法读取时返回null
	 */
	public static Object getPreferences(Context context, String key) {
		// A null default tells a missing key apart from a stored value, so a missing key returns
		// early without decoding.
		String value = getSp(context).getString(key, null);
		if (value == null) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
			Object obj = ois.readObject();
			ois.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
