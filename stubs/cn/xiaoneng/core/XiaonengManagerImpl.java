// Stand-in for the Xiaoneng chat SDK's XiaonengManagerImpl: caches nothing and sends nothing (there is no chat server).
package cn.xiaoneng.core;

import android.content.Context;

import cn.xiaoneng.message.ChatMessage;
import cn.xiaoneng.model.TagInfo;

import java.util.Map;

public class XiaonengManagerImpl extends XiaonengManager {
    @Override
    public Map<String, Map<String, Object>> readSessionCache(Context context) {
        return null;
    }

    @Override
    public void sendVoiceRecord(String sessionId, TagInfo tag) {
    }

    @Override
    public void onPushMessage(String userId, ChatMessage message) {
    }

    @Override
    public void requestGoodsInfo(String sessionId, String itemJson, int source, boolean update) {
    }
}
