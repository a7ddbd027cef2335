/*
 * Declares the callbacks through which chat code reports events to a listener. These cover user
 * and status updates, loaded history, sent and received messages, and file progress and arrivals.
 * They also cover connection errors, agent changes, queue position changes, saved records and push
 * messages. The interface declares methods only, with no default behaviour.
 */
package cn.xiaoneng.model;

import cn.xiaoneng.message.ChatMessage;
import cn.xiaoneng.push.PushMessage;
import java.util.List;

public interface ChatListener {

    void onUserUpdate(String sellerId, int limitTime);

    void onStatusChange(int status);

    void onHistoryLoaded(String sellerId, List<ChatMessage> msgList, ChatMessage message, int recent);

    void onMessageSent(String sellerId, String msg, BaseUser user);

    void onFileProgress(String path, String progress);

    void onTextReceived(String from, String text);

    void onUserMessage(String sellerId, String msg, BaseUser user, boolean idstate);

    void onSystemMessage(String sellerId, String msg, BaseUser user);

    void onFileReceived(String fileType, String flag, String urlPath, String from, int index);

    void onConnectionError(int status);

    void onAgentChanged(String to, String from);

    void onQueueChanged(int position);

    void onRecordSaved(String from, int idstate, int type, int errorcode);

    void onPushMessage(String from_sellId, PushMessage message);

}
