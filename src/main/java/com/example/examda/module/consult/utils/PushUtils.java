/*
 * Shortens text for push display and reads the push client id from the SDK's PushManager,
 * returning an empty string when the context is null or the id is null or the literal text "null".
 */
package com.example.examda.module.consult.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * 推送相关
 */
public class PushUtils {
	/**
	 * 截断字符串
	 * @param str
	 * @return
	 */
	public static String abbreviate(String str) {
		String abbreviated = null;
		// str must be non-null; for example "abcdefg" becomes "abcde...", and five characters or
		// fewer pass through unchanged.
		if(str.length() > 5) {
			abbreviated = str.substring(0, 5) + "...";
		} else {
			abbreviated = str;
		}
		return abbreviated;
	}
	
	/**
	 * 获取ClientId
	 * @param context
	 * @return
	 */
	public static String getClientId(Context context) {
		String clientId = "";
		if (context != null && PushManager.getInstance().getClientid(context) != null && PushManager.getInstance().getClientid(context).equals("null") == false) {
			clientId = PushManager.getInstance().getClientid(context);
		}
		return clientId;
	}
}
