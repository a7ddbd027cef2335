// Stand-in for the Xiaoneng chat SDK's XiaonengManager: the core's session cache, voice upload and item requests.
package cn.xiaoneng.core;

import android.content.Context;

import cn.xiaoneng.message.ChatMessage;
import cn.xiaoneng.model.TagInfo;

import java.util.Map;

public abstract class XiaonengManager {
    /** Cached sessions by chat session id, plus "basicinfo"; null when nothing is cached. */
    public abstract Map<String, Map<String, Object>> readSessionCache(Context context);

    public abstract void sendVoiceRecord(String sessionId, TagInfo tag);

    public abstract void onPushMessage(String userId, ChatMessage message);

    public abstract void requestGoodsInfo(String sessionId, String itemJson, int source, boolean update);
}
