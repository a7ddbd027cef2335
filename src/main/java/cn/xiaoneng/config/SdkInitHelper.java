/*
 * Provides static helpers for SDK startup: rebuilding chat state from a cached snapshot, making a
 * timestamp cut to whole seconds, exposing the settings map, and seeding default configuration
 * into preferences. restoreSession reads the cache through ManagerHolder and re-inits ChatSdk from
 * its "basicinfo" entry. It then logs in non-guest users, restores each remaining cached session
 * through ChatManager, and can reconnect one of them. initDefaultConfig merges a raw XML resource
 * with built-in fallbacks and writes the result to the "xnsdkconfig" preferences.
 */
package cn.xiaoneng.config;

import android.content.Context;
import android.os.Environment;

import cn.xiaoneng.api.ChatSdk;
import cn.xiaoneng.chat.ChatManager;
import cn.xiaoneng.chat.ChatSession;
import cn.xiaoneng.model.ChatParams;
import cn.xiaoneng.model.ManagerHolder;
import cn.xiaoneng.settings.SdkConfig;
import cn.xiaoneng.util.Logger;
import cn.xiaoneng.util.PrefsHelper;
import cn.xiaoneng.util.XmlHelper;

import com.xiaoneng.xnchatui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SdkInitHelper
{

    /**
     * Returns false when no cache exists or any step throws, and true otherwise; when
     * isRemoveSession is true the passed oldSessionId and clientOs are replaced by cached values.
     */
    public static boolean restoreSession(Context context, boolean isRemoveSession, String oldSessionId, int clientOs)
    {
        try
        {
            Logger.logInfo("重建", "1");
            Map<String, Map<String, Object>> checkedSession = ManagerHolder.getInstance().readSessionCache(context);
            if (checkedSession == null)
            {
                return false;
            }

            Logger.logInfo("重建", "2");

            // A missing "basicinfo" entry, or a missing numeric key that is unboxed to int, throws
            // here and ends in the catch below with false.
            Map<String, Object> map = checkedSession.get("basicinfo");

            String siteid = (String)map.get("siteid");
            String appKey = (String)map.get("appkey");
            int model = (Integer)map.get("model");
            int serverType = (Integer)map.get("servertype");

            // Init runs before login, session restore and reconnect, using the cached site, key,
            // model and server type.
            ChatSdk.getInstance().init(context, siteid, appKey, model, serverType);
            String suid = (String)map.get("suid");
            // Suids that start with "guest" skip login, so "guest42" restores sessions
            // anonymously; a null suid throws and the method returns false.
            if (!suid.startsWith("guest"))
            {
                String uname = (String)map.get("uname");
                int userlevel = (Integer)map.get("userlevel");
                ChatSdk.getInstance().login(suid, uname, userlevel);

            }

            Logger.logInfo("重建", "3");
            if (isRemoveSession)
            {
                Logger.logInfo("重建", "4");
                // The cached current session id becomes the target of the reconnect at the end of
                // this method.
                oldSessionId = (String)map.get("currentChatSessionid");
                clientOs = (Integer)map.get("model");
            }
            // 移除init部分
            checkedSession.remove("basicinfo");
            Logger.logInfo("重建", "5");
            // With "basicinfo" gone, every remaining value is read as one session's fields and
            // passed to restore on the session that getSession returns for its chat session id.
            for (Map<String, Object> sessionMap : checkedSession.values())
            {
                Logger.logInfo("重建", "6");
                ChatManager.getInstance().getSession((String)sessionMap.get("chatsessionid")).restore(ChatManager.getInstance(), (String)sessionMap.get("chatsessionid"), (String)sessionMap.get("settingid"),
                    (String)sessionMap.get("settingname"),
                    (String)sessionMap.get("kfuid"),
                    (String)sessionMap.get("kfuname"),
                    (ChatParams)sessionMap.get("chatparams")
                );
            }
            Logger.logInfo("重建", "7");
            if (isRemoveSession)
            {
                Logger.logInfo("重建", "8");
                // Reconnect reads setting, agent and params fields from the session object for the
                // chosen id, which the loop above restored when that id was in the cache.
                ChatSession session = ChatManager.getInstance().getSession(oldSessionId);
                ChatManager.getInstance().reconnect(context, false, true, oldSessionId, session.settingId, session.settingName, session.kfuId, session.kfuName, session.chatParams);
            }
        }
        catch (Exception e)
        {
            // Steps that already ran, such as init or login, are not undone before the false
            // result.
            Logger.logError("Exception checkNeedReInit ", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Formats the current time with second precision and parses it back with the same pattern, so
     * milliseconds are dropped. For example, 12:00:05.789 becomes the epoch millis for
     * 12:00:05.000, returned as a decimal string ending in "000".
     */
    public static String currentTimestamp() throws ParseException
    {
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date d = null;
        String str = formatter.format(curDate);
        d = formatter.parse(str);
        return d.getTime() + "";
    }

    public static Map<String, String> getSettings()
    {
        // Returns the map held by the SdkConfig singleton.
        return SdkConfig.getInstance().getConfigMap();
    }

    public static void initDefaultConfig(Context context)
    {
        try
        {
            // Keys found in the raw XML resource keep their values, and the checks below fill only
            // the keys it lacks.
            Map<String, String> map = XmlHelper.parseXmlToMap("config", "", context.getResources().openRawResource(R.raw.xnsdkconfig));
            PrefsHelper pref = new PrefsHelper(context, "xnsdkconfig");
            if (map.get("xn_flashserver_url_online") == null)
            {
                map.put("xn_flashserver_url_online", "http://downt.chat-service.example/t2d/func/getflashserver.php");
            }
            if (map.get("xn_flashserver_url_rd") == null)
            {
                map.put("xn_flashserver_url_rd", "http://downt.rd.chat-service.example/t2d/func/getflashserver.php");
            }
            if (map.get("xn_flashserver_url_test") == null)
            {
                map.put("xn_flashserver_url_test", "http://downtest.chat-service.example/t2d/func/getflashserver.php");
            }
            if (map.get("xn_spname") == null)
            {
                map.put("xn_spname", "XNSDKStore1.0");
            }
            if (map.get("xn_trailsessionrefreshtime") == null)
            {
                map.put("xn_trailsessionrefreshtime", "24");
            }
            if (map.get("xn_pic_dir") == null)
            {
                map.put("xn_pic_dir", "/xnlocalstorage/picture/");
            }
            if (map.get("xn_pic_thumb_dir") == null)
            {
                map.put("xn_pic_thumb_dir", "/xnlocalstorage/picture/thumb/");
            }
            if (map.get("xn_audio_dir") == null)
            {
                map.put("xn_audio_dir", "/xnlocalstorage/recordaudio/");
            }
            if (map.get("xn_file_dir") == null)
            {
                map.put("xn_file_dir", "/xnlocalstorage/file/");
            }
            if (map.get("xn_pic_user_manage_dir") == null)
            {
                map.put("xn_pic_user_manage_dir", "/xnuserstorage/");
            }
            // URLs, the store name and the refresh time are stored as they are.
            pref.putString("xn_flashserver_url_online", map.get("xn_flashserver_url_online"));
            pref.putString("xn_flashserver_url_rd", map.get("xn_flashserver_url_rd"));
            pref.putString("xn_flashserver_url_test", map.get("xn_flashserver_url_test"));
            pref.putString("xn_spname", map.get("xn_spname"));
            pref.putString("xn_trailsessionrefreshtime", map.get("xn_trailsessionrefreshtime"));
            // Directory values are relative and are appended to the external storage root, so
            // "/storage/emulated/0" plus "/xnlocalstorage/picture/" gives
            // "/storage/emulated/0/xnlocalstorage/picture/".
            pref.putString("xn_pic_dir", Environment.getExternalStorageDirectory().getAbsolutePath() + map.get("xn_pic_dir"));
            pref.putString("xn_pic_thumb_dir", Environment.getExternalStorageDirectory().getAbsolutePath() + map.get("xn_pic_thumb_dir"));
            pref.putString("xn_audio_dir", Environment.getExternalStorageDirectory().getAbsolutePath() + map.get("xn_audio_dir"));
            pref.putString("xn_file_dir", Environment.getExternalStorageDirectory().getAbsolutePath() + map.get("xn_file_dir"));
            pref.putString("xn_pic_user_manage_dir", Environment.getExternalStorageDirectory().getAbsolutePath() + map.get("xn_pic_user_manage_dir"));
        }
        catch (Exception e)
        {
            // Errors are printed rather than thrown, so a failure midway can leave only some keys
            // written.
            e.printStackTrace();
        }
    }
}
