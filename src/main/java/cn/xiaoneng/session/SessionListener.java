/*
 * Callbacks that SessionFactory hands to AppConnection for status changes, incoming messages and
 * request results.
 */
package cn.xiaoneng.session;

public interface SessionListener {

	public void onStatusChanged(int type);

	public void onMessage(String content);

	public void onResult(boolean isSucess, String content);

}
