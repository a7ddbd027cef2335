// Stand-in for the Xiaoneng chat SDK's chat.ChatSession: the state of one chat with a setting (plain holder).
package cn.xiaoneng.chat;

import cn.xiaoneng.message.ChatMessage;
import cn.xiaoneng.model.ChatListener;
import cn.xiaoneng.model.ChatParams;
import cn.xiaoneng.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatSession {
    public String sessionId;
    public String settingId;
    public String settingName;
    public String kfuId;
    public String kfuName;
    public String itemJson;
    public String lastFileUrl;
    public ChatParams chatParams;
    public GoodsInfo goodsInfo;
    public int source;
    public int unreadFlag;
    public int messageIndex;
    public int lastFileSize;
    public boolean loaded;
    public boolean paused;
    public List<ChatMessage> messages = new ArrayList<ChatMessage>();

    private ChatListener chatListener;

    public ChatListener getChatListener() {
        return chatListener;
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /** Takes back a cached session's values. */
    public void restore(ChatManager manager, String sessionId, String settingId, String settingName,
                        String kfuId, String kfuName, ChatParams chatParams) {
        this.sessionId = sessionId;
        this.settingId = settingId;
        this.settingName = settingName;
        this.kfuId = kfuId;
        this.kfuName = kfuName;
        this.chatParams = chatParams;
    }
}
