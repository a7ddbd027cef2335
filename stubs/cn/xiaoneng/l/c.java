// Stand-in for the Xiaoneng chat SDK's entry singleton (obfuscated l.c): takes the app's values and answers 0; reaches no chat server, opens no screen.
package cn.xiaoneng.l;

import android.app.Activity;
import android.content.Context;

public class c {
    private static c instance;

    private String siteId;
    private String userId;
    private cn.xiaoneng.e.j visitor;
    private String settingId;
    private cn.xiaoneng.e.c chatParams;

    private c() {
    }

    public static synchronized c a() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** Init with the site id and SDK key. */
    public int a(Context context, String siteId, String sdkKey) {
        this.siteId = siteId;
        return 0;
    }

    /** Debug logging on or off. */
    public void a(boolean debug) {
    }

    /** Login of the app's member (id, name, level); signs in to no server. */
    public int a(String uid, String uname, int level) {
        this.userId = uid;
        return 0;
    }

    /** Visitor information. */
    public int a(cn.xiaoneng.e.j visitor) {
        this.visitor = visitor;
        return 0;
    }

    /** Start a chat with a setting; no chat screen opens here. */
    public int a(Activity activity, String settingId, String groupName, String kfUid, String kfName,
                 cn.xiaoneng.e.c chatParams, boolean showSessionList) {
        this.settingId = settingId;
        this.chatParams = chatParams;
        return 0;
    }

    /** Logout. */
    public int b() {
        userId = null;
        visitor = null;
        return 0;
    }

    /** The id the app last signed in with, null after logout (tests). */
    public String loggedInUserId() {
        return userId;
    }

    /** The setting id of the last chat started (tests). */
    public String lastSettingId() {
        return settingId;
    }

    /** The visitor information the app last gave (tests). */
    public cn.xiaoneng.e.j lastVisitor() {
        return visitor;
    }

    /** The parameters of the last chat started (tests). */
    public cn.xiaoneng.e.c lastChatParams() {
        return chatParams;
    }
}
