// Stand-in for the Xiaoneng chat SDK's ChatSdk: init and login take the values and answer 0; no chat server is reached.
package cn.xiaoneng.api;

import android.content.Context;

public class ChatSdk {
    private static ChatSdk instance;

    public static synchronized ChatSdk getInstance() {
        if (instance == null) {
            instance = new ChatSdk();
        }
        return instance;
    }

    public int init(Context context, String siteId, String appKey, int model, int serverType) {
        cn.xiaoneng.core.GlobalParams params = cn.xiaoneng.core.GlobalParams.getInstance();
        params.appContext = context.getApplicationContext();
        params.siteId = siteId;
        return 0;
    }

    public int login(String userId, String userName, int level) {
        cn.xiaoneng.core.GlobalParams.getInstance().userId = userId;
        return 0;
    }
}
