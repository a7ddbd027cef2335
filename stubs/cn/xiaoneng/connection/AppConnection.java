// Stand-in for the Xiaoneng chat SDK's AppConnection: a chat connection that reaches no server (connect reports failure).
package cn.xiaoneng.connection;

import android.os.Handler;
import android.os.Looper;

import cn.xiaoneng.session.ChatSession;
import cn.xiaoneng.session.SessionListener;

public class AppConnection implements ChatSession {
    private final SessionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AppConnection(String appId, String siteId, String uid, String uname, String url, String cookie,
                         SessionListener listener) {
        this.listener = listener;
    }

    public void connect() {
        if (listener != null) {
            handler.post(new Runnable() {
                public void run() {
                    listener.onResult(false, "no chat server");
                }
            });
        }
    }

    public void sendMessage(String text) {
    }

    public void disconnect() {
    }

    /** No session was opened. */
    public String getSessionId() {
        return null;
    }
}
