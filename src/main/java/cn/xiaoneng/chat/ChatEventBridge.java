package cn.xiaoneng.chat;

import cn.xiaoneng.api.ChatUiListener;
import cn.xiaoneng.api.StatusUiListener;
import cn.xiaoneng.message.ChatMessage;
import cn.xiaoneng.message.GoodsMessage;
import cn.xiaoneng.model.BaseUser;
import cn.xiaoneng.model.ChatListener;
import cn.xiaoneng.model.GoodsInfo;
import cn.xiaoneng.model.ManagerHolder;
import cn.xiaoneng.push.PushMessage;
import cn.xiaoneng.util.Logger;

import java.util.List;

import org.json.JSONObject;

/**
 * Receives chat events from the core layer and forwards each to the listener of the matching
 * ChatSession, plus the optional UI listeners. Events whose session cannot be found are dropped
 * without notice.
 */
public class ChatEventBridge implements ChatListener
{

    private static ChatEventBridge instance = null;
    public ChatCallback callback = null;
    public ChatUiListener chatListener = null;
    public StatusUiListener statusListener = null;

    /**
     * Lazy singleton without synchronization; two threads calling this for the first time at once
     * could each build an instance.
     */
    public static ChatEventBridge getInstance()
    {
        if (ChatEventBridge.instance == null)
        {
            ChatEventBridge.instance  = new ChatEventBridge();
        }
        return ChatEventBridge.instance;
    }

    public ChatListener getApi()
    {
        return this;
    }

    public void setCallback(ChatCallback c)
    {
        callback = c;
    }

    @Override
    public void onUserUpdate(String chatSessionId, int status)
    {
        // Status events carry no usable session id here, so they go only to the current session;
        // nothing is delivered when no session is current.
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getCurrentSession() == null)
        {
            return;
        }
        ChatManager.getInstance().getCurrentSession().getChatListener().onUserUpdate(chatSessionId, status);
    }

    @Override
    public void onStatusChange(int status)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getCurrentSession() == null)
        {
            return;
        }
        ChatManager.getInstance().getCurrentSession().getChatListener().onStatusChange(status);
    }

    @Override
    public void onRecordSaved(String chatSessionId, int hideTip, int orderend, int hiddenrun)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onRecordSaved(chatSessionId, hideTip, orderend, hiddenrun);
    }

    @Override
    public void onUserMessage(String chatSessionId, String settingId, BaseUser postMessage, boolean showTip)
    {
        if (ChatManager.getInstance() == null)
        {
            return;
        }
        ChatSession chatSession  = ChatManager.getInstance().getSession(chatSessionId);
        if (chatSession == null)
        {
            return;
        }

        // Only a message whose settingId matches the session's own marks it unread; the listener
        // is notified either way.
        if (chatSession.settingId.equals(settingId))
        {
            ChatManager.getInstance().getSession(chatSessionId).unreadFlag = 1;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onUserMessage(chatSessionId, settingId, postMessage, showTip);
    }

    @Override
    public void onMessageSent(String chatSessionId, String settingId, BaseUser postMessage)
    {
        if (ChatManager.getInstance() == null)
        {
            return;
        }
        ChatSession chatSession  = ChatManager.getInstance().getSession(chatSessionId);
        if (chatSession == null)
        {
            return;
        }

        // A sent message clears the unread mark set by onUserMessage, under the same settingId
        // match.
        if (chatSession.settingId.equals(settingId))
        {
            ChatManager.getInstance().getSession(chatSessionId).unreadFlag = 0;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onMessageSent(chatSessionId, settingId, postMessage);
    }


    @Override
    public void onSystemMessage(String chatSessionId, String settingId, BaseUser postMessage)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onSystemMessage(chatSessionId, settingId, postMessage);
    }

    @Override
    public void onPushMessage(String chatSessionId, PushMessage pushMessage)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onPushMessage(chatSessionId, pushMessage);
    }

    @Override
    public void onTextReceived(String chatSessionId, String settingId)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onTextReceived(chatSessionId, settingId);
    }

    @Override
    public void onAgentChanged(String chatSessionId, String guestData)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        ChatManager.getInstance().getSession(chatSessionId).getChatListener().onAgentChanged(chatSessionId, guestData);
    }

    @Override
    public void onHistoryLoaded(String chatSessionId, List<ChatMessage> chatMessageList, ChatMessage chatMessage, int localType)
    {
        if (ChatManager.getInstance() == null || ChatManager.getInstance().getContext() == null)
        {
            return;
        }

        // A null or blank id returns before the session lookup, so getSession never sees it.
        if (chatSessionId == null || chatSessionId.trim().length() == 0)
        {
            return;
        }

        if (ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        ChatSession chatSession = ChatManager.getInstance().getSession(chatSessionId);
        if (chatSession == null)
        {
            return;
        }

        // 分发消息
        dispatchChatMessage(chatSessionId, chatMessage, chatSession);
        chatSession.getChatListener().onHistoryLoaded(chatSessionId, chatMessageList, chatMessage, localType);

    }

    // 分发消息到ui
    private void dispatchChatMessage(String chatSessionId, ChatMessage chatMessage, ChatSession chatSession)
    {

        if (chatMessage == null)
        {
            return;
        }

        Logger.logInfo("通知消息", "chatMessage.msgtype0=" + chatMessage.msgType + ",chatMessage.msgsubtype0=" + chatMessage.msgSubType);

        // Types 0, 5/0 and the listed subtypes fall into empty branches, so they never reach the
        // UI listeners or the session message list.
        if (chatMessage.msgType == 0 || (chatMessage.msgType == 5 && chatMessage.msgSubType == 0))
        {

        }
        else if (chatMessage.msgSubType == 57 || chatMessage.msgSubType == 55 || chatMessage.msgSubType == 53 || chatMessage.msgSubType == 51 || chatMessage.msgSubType == 52 || chatMessage.msgSubType == 513)
        {

        }
        else if (chatMessage.msgSubType == 58 || chatMessage.msgSubType == 56)
        {

        }
        else
        {
            boolean hasSameId = false;
            // A message already held by the session only has its cityId refreshed and is not
            // announced again; msgId must be non-null on every stored message.
            for (ChatMessage temp : chatSession.messages)
            {
                if (temp.msgId.equals(chatMessage.msgId))
                {
                    temp.cityId = chatMessage.cityId;
                    hasSameId = true;
                }
            }

            if (!hasSameId)
            {
                Logger.logError("通知消息", "chatMessage.msgtype1=" + chatMessage.msgType + ",chatMessage.msgsubtype1=" + chatMessage.msgSubType);
                // Type 5 subtype 59 is handled as goods info: the item string is rewritten from
                // "type=2" to "type=json" and fetched, and no chat or unread callback fires for
                // it. The cast assumes such messages are always GoodsMessage.
                if (chatMessage.msgType == 5 && chatMessage.msgSubType == 59)
                {
                    chatSession.itemJson = ((GoodsMessage)chatMessage).itemInfo.replace("type=2", "type=json");
                    ManagerHolder.getInstance().requestGoodsInfo(chatSessionId, chatSession.itemJson, chatSession.source, true);
                    return;
                }

                // Media messages get a fixed placeholder text so the UI listener always has a text
                // to show.
                if (chatMessage.msgType == 2)
                {
                    chatMessage.text = "图片消息";
                }
                if (chatMessage.msgType == 6)
                {
                    chatMessage.text = "语音消息";
                }
                if (chatMessage.msgType == 4)
                {
                    chatMessage.text = "文件消息";
                }
                if (chatListener != null)
                {
                    chatListener.onChatMessage(chatMessage.content, chatMessage.userId, chatMessage.userName, chatMessage.iconUrl, chatMessage.text, chatMessage.timestamp);
                }
            }

            // When the screen is unlocked and this session is loaded and not paused, the user is
            // looking at it, so no unread notification is raised.
            if (!ChatManager.getInstance().keyguardManager.inKeyguardRestrictedInputMode() && chatSessionId.equals(chatSession.sessionId) && chatSession.loaded && !chatSession.paused)
            {
                return;
            }

            Logger.logError("onChatShowMessage ", chatSessionId, "" + hasSameId);

            if (!hasSameId)
            {
                // Until the session is loaded, new messages are buffered in its list; once it is
                // loaded they are not added here.
                if (!chatSession.loaded)
                {
                    chatSession.messages.add(chatMessage);
                }
                // Hidden messages, and those with content set, are never counted as unread.
                if (chatMessage.isHidden || chatMessage.content)
                {
                    return;
                }
                if (chatListener != null)
                {
                    // messageIndex is incremented before it is passed, so the first unread message
                    // reports 1.
                    chatListener.onUnreadMessage(chatMessage.userId, chatMessage.userName, chatMessage.iconUrl, chatMessage.text, ++chatSession.messageIndex);
                }
            }
        }
    }

    @Override
    public void onQueueChanged(int position)
    {
        // The UI listener is told even when no session is current.
        if (chatListener != null)
        {
            chatListener.onStatusChange(position);
        }

        if (ChatManager.getInstance() == null || ChatManager.getInstance().getCurrentSession() == null)
        {
            return;
        }
        ChatManager.getInstance().getCurrentSession().getChatListener().onQueueChanged(position);
    }

    @Override
    public void onFileReceived(String settingId, String fileName, String fileSize, String fileUrl, int status)
    {
        // The status listener is notified before any session checks, so it still gets file updates
        // for unknown or blank settingIds.
        if (statusListener != null)
        {
            statusListener.onFileUpdate(fileName, fileSize, fileUrl, status);
        }

        if (ChatManager.getInstance() == null)
        {
            return;
        }

        if (settingId == null || settingId.trim().length() == 0)
        {
            return;
        }

        // The session is looked up by settingId, not by a chat session id.
        if (ChatManager.getInstance().getSession(settingId) == null)
        {
            return;
        }

        ChatSession session = ChatManager.getInstance().getSession(settingId);
        session.lastFileUrl = fileUrl;
        session.lastFileSize = status;
    }

    @Override
    public void onFileProgress(String chatSessionId, String progress)
    {
        if (chatSessionId == null || ChatManager.getInstance() == null || ChatManager.getInstance().getSession(chatSessionId) == null)
        {
            return;
        }
        // The progress string is parsed as goods JSON before listeners are notified, so they can
        // read the updated goodsInfo.
        parseGoodsInfo(progress, ChatManager.getInstance().getSession(chatSessionId));
        if (ChatManager.getInstance().getSession(chatSessionId).getChatListener() != null)
        {
            ChatManager.getInstance().getSession(chatSessionId).getChatListener().onFileProgress(chatSessionId, progress);
        }
    }

    //商品信息解析处理
    private void parseGoodsInfo(String json, ChatSession session)
    {
        try
        {
            if (session == null)
            {
                return;
            }
            if (json == null || json.trim().length() == 0)
            {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            JSONObject goodsInfoObject = jsonObject.getJSONObject("item");

            if (session.goodsInfo == null)
            {
                session.goodsInfo = new GoodsInfo();
            }

            if (goodsInfoObject.has("name"))
            {
                session.goodsInfo.name = goodsInfoObject.getString("name");
            }
            if (goodsInfoObject.has("imageurl"))
            {
                session.goodsInfo.imageUrl = goodsInfoObject.getString("imageurl");
            }
            if (goodsInfoObject.has("url"))
            {
                session.goodsInfo.url = goodsInfoObject.getString("url");
            }
            if (goodsInfoObject.has("siteprice"))
            {
                session.goodsInfo.price = goodsInfoObject.getString("siteprice");
            }
            else if (goodsInfoObject.has("marketprice"))
            {
                session.goodsInfo.price = goodsInfoObject.getString("marketprice");
            }
            if (goodsInfoObject.has("size"))
            {
                session.goodsInfo.size = goodsInfoObject.getString("size");
            }
            if (goodsInfoObject.has("color"))
            {
                session.goodsInfo.color = goodsInfoObject.getString("color");
            }
        }
        catch (Exception e1)
        {
            Logger.logInfo("出错了", "onGetedGoodsInfo()=" + e1.toString());
        }
    }

    @Override
    public void onConnectionError(int errorcode)
    {
        if (statusListener != null)
        {
            statusListener.onConnectionError(errorcode);
        }

    }
}
