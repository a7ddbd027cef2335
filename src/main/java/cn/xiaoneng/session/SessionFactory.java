/*
 * Builds a ChatSession backed by AppConnection. If the constructor throws, the caller gets null,
 * so the result must be checked before use.
 */
package cn.xiaoneng.session;

import cn.xiaoneng.connection.AppConnection;

public class SessionFactory {
	
	public static ChatSession create(String appid, String siteid, String uid, String uname, String url, String cookie, SessionListener listener) {
		try {
			return new AppConnection(appid, siteid, uid, uname, url, cookie, listener);
		} catch (Exception e) {
			return null;
		}
	}

}
