// Stand-in for the Xiaoneng chat SDK's ChatUiListener: chat events for the host app's UI.
package cn.xiaoneng.api;

public interface ChatUiListener {
    void onChatMessage(boolean content, String userId, String userName, String iconUrl, String text, long timestamp);

    void onUnreadMessage(String userId, String userName, String iconUrl, String text, int count);

    void onStatusChange(int status);

    void onTextReceived(String text, String keyword);
}
