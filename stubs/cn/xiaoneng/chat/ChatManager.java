// Stand-in for the Xiaoneng chat SDK's ChatManager: the chat sessions by id and the current one; connects to no chat server.
package cn.xiaoneng.chat;

import android.app.KeyguardManager;
import android.content.Context;

import cn.xiaoneng.model.ChatParams;

import java.util.HashMap;
import java.util.Map;

public class ChatManager {
    /** Chat configuration: bzNum = voice messages allowed. */
    public static class Config {
        public boolean bzNum;
    }

    /** State of the current chat: evaluated = the visitor has rated it. */
    public static class SessionState {
        public boolean evaluated;
    }

    private static ChatManager instance;

    public KeyguardManager keyguardManager;

    private final Map<String, ChatSession> sessions = new HashMap<String, ChatSession>();
    private final Config config = new Config();
    private final SessionState sessionState = new SessionState();
    private Context context;
    private ChatSession currentSession;

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public synchronized ChatSession getSession(String sessionId) {
        return sessions.get(sessionId);
    }

    public synchronized ChatSession getCurrentSession() {
        return currentSession;
    }

    public Context getContext() {
        return context;
    }

    public Config getConfig() {
        return config;
    }

    public SessionState getSessionInfo() {
        return sessionState;
    }

    public String getUserId() {
        return cn.xiaoneng.core.GlobalParams.getInstance().userId;
    }

    /** Makes the session current again; there is no server to reconnect to. */
    public synchronized void reconnect(Context context, boolean showLoading, boolean restored, String sessionId,
                                       String settingId, String settingName, String kfuId, String kfuName,
                                       ChatParams chatParams) {
        this.context = context.getApplicationContext();
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        ChatSession session = sessions.get(sessionId);
        if (session == null) {
            session = new ChatSession();
            sessions.put(sessionId, session);
        }
        session.restore(this, sessionId, settingId, settingName, kfuId, kfuName, chatParams);
        currentSession = session;
    }
}
