/*
 * Stores and reads single values in the private preference file "share_data", picking the typed
 * SharedPreferences accessor from the runtime class of the value or the default. Writes go through
 * EditorCompat.applyOrCommit. Reads need a default of the same type that was stored, because the
 * default alone selects the getter.
 */
package com.example.examda.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置文件操作工具类
 */
public class PreferenceUtil {

	/**
	 * 向preference文件写入数据
	 * 
	 * @param context
	 *            : 上下文
	 */
	public static void putPreference(Context context, String key, Object value) {
		SharedPreferences preference = context.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = preference.edit();
		// 字符串
		if (value instanceof String) {
			editor.putString(key, (String) value);
		}
		// 整形
		else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		}
		// 布尔型
		else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		}
		// 浮点型
		else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		}
		// 长整型
		else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// The value must be non-null: null fails every instanceof test and its toString() call
			// throws; other types are stored as text, so reading them back needs a String default.
			editor.putString(key, value.toString());
		}
		// Each call opens its own editor, so each put is written on its own.
		EditorCompat.applyOrCommit(editor);
	}

	/**
	 * 从preference文件读取数据
	 * 
	 * @param defaultObject
	 *            :返回的默认值
	 */
	public static Object getPreference(Context context, String key,
			Object defaultObject) {
		SharedPreferences preference = context.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		// 字符串
		if (defaultObject instanceof String) {
			// For example, getPreference(ctx, "n", 0) takes the Integer branch and returns the
			// stored int or 0, while a default of 0L would call getLong instead.
			return preference.getString(key, (String) defaultObject);
		}
		// 整形
		else if (defaultObject instanceof Integer) {
			return preference.getInt(key, (Integer) defaultObject);
		}
		// 布尔型
		else if (defaultObject instanceof Boolean) {
			return preference.getBoolean(key, (Boolean) defaultObject);
		}
		// 浮点型
		else if (defaultObject instanceof Float) {
			return preference.getFloat(key, (Float) defaultObject);
		}
		// 长整型
		else if (defaultObject instanceof Long) {
			return preference.getLong(key, (Long) defaultObject);
		}

		// A default of any other type, including null, returns null without reading the key, even
		// when the key exists.
		return null;
	}
}
