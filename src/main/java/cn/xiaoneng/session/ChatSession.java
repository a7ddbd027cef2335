/*
 * Contract for one chat connection: connect, send text, disconnect, and report its session id.
 */
package cn.xiaoneng.session;

/*
 * 表示一个聊天会话
 */
public interface ChatSession {

	void connect();

	void sendMessage(String text);

	void disconnect();

	/*
	 * 获取本次会话的id
	 */
	String getSessionId();

}
