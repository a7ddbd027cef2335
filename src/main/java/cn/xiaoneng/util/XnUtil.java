/*
 * Static helpers for a lasting device identity, visitor-source icons and simple string checks.
 * getMachineId and getClientId each read an id from a preferences file through PrefsHelper and
 * reuse it when it has at least 23 characters; otherwise they create and store a new one, and they
 * return an unstored random id if anything throws. getVisitorSourceAddress turns a source type
 * into a source and icon key. getVisitorSourceUrl then looks up the icon address in the
 * preferences file named after the site id, where each source maps to a JSON object.
 */
package cn.xiaoneng.util;

import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具方法：设备标识、访客来源图标及字符串判断
 */
public final class XnUtil {
    private static long sequence = 0;
    public static String cachedValue = null;
    public static long cacheTimeout = Long.MAX_VALUE;

 /**
     * 获取机器码做为设备的标识，没有已保存的机器码时生成 guest 随机码并保存
     *
     * @param context
     * @param prefsName
     * @return
     */
    public static String getMachineId(Context context, String prefsName) {
        String machineid = null;
        try {
            String xnSettingsName = "XNmachineid";
            if (prefsName != null && prefsName.trim().length() != 0)
                xnSettingsName = prefsName;
            PrefsHelper prefsHelper = new PrefsHelper(context, xnSettingsName);
            machineid = prefsHelper.getString("machineid", "");
            // A stored id shorter than 23 characters, including the empty default, is replaced.
            if (machineid != null && machineid.length() >= 23)
                Logger.logInfo("machineid1=", machineid);
            else {
                // The new id is "guest" followed by six random non-negative ints of at most 9, 6,
                // 3, 6, 9 and 6 digits with no padding, so it has 11 to 44 characters; it is saved
                // so later calls return the same value.
                machineid = "guest"
                        + (int) (Math.random() * 1000 * 1000 * 1000)
                        + (int) (Math.random() * 1000 * 1000)
                        + (int) (Math.random() * 1000)
                        + (int) (Math.random() * 1000 * 1000)
                        + (int) (Math.random() * 1000 * 1000 * 1000)
                        + (int) (Math.random() * 1000 * 1000);
                prefsHelper.putString("machineid", machineid);
            }
        } catch (Exception e) {
            Logger.logInfo("Exception ", e.toString());
            // On failure an id of the same form is made but not saved, so the next call can return
            // a different one.
            machineid = "guest"
                    + (int) (Math.random() * 1000 * 1000 * 1000)
                    + (int) (Math.random() * 1000 * 1000)
                    + (int) (Math.random() * 1000)
                    + (int) (Math.random() * 1000 * 1000)
                    + (int) (Math.random() * 1000 * 1000 * 1000)
                    + (int) (Math.random() * 1000 * 1000);
        }
        return machineid;
    }
    /**
     * 生成随机id
     *
     * @return
     */
    private static String randomId() {
        // Joins three random ints of at most 9, 9 and 5 digits, giving 3 to 23 digit characters.
        String clientid = null;
        try {
            if (clientid == null || clientid.length() == 0)
                clientid = String.valueOf((int) (Math.random() * 1000 * 1000 * 1000))
                        + ((int) (Math.random() * 1000 * 1000 * 1000))
                        + ((int) (Math.random() * 1000 * 100));
        } catch (Exception e) {
            Logger.logInfo("Exception ", e.toString());
            clientid = String.valueOf((int) (Math.random() * 1000 * 1000 * 1000))
                    + ((int) (Math.random() * 1000 * 1000 * 1000))
                    + ((int) (Math.random() * 1000 * 100));
        }
        return clientid;
    }

    /**
     * 生成clientid作为设备的标识（23个字符）
     *
     * @param context
     * @param prefsName
     * @return
     */
    public static String getClientId(Context context, String prefsName) {
        String clientid = null;
        try {
            String xnSettingsName = "XNclientid";
            if (prefsName != null && prefsName.trim().length() != 0)
                xnSettingsName = prefsName;
            PrefsHelper prefsHelper = new PrefsHelper(context, xnSettingsName);
            clientid = prefsHelper.getString("clientid", "");
            if (clientid != null && clientid.length() >= 23)
                Logger.logInfo("clientid1=", clientid);
            else {
                // A random UUID without dashes is 32 hex characters, so it is cut to its first 23
                // and saved.
                clientid = UUID.randomUUID().toString().replaceAll("-", "");
                Logger.logInfo("clientid2=", clientid);
                if (clientid.length() < 23)
                    clientid = randomId();
                clientid = clientid.substring(0, 23);
                prefsHelper.putString("clientid", clientid);
                Logger.logInfo("clientid3=", clientid);
            }
        } catch (Exception e) {
            Logger.logError("", "Exception makeClientid:" + e.toString());
            // On failure the id comes from randomId, is not saved, and need not have 23
            // characters.
            clientid = randomId();
            Logger.logInfo("clientid4=", clientid);
        }
        return clientid;
    }

    /**
     * 去掉 ClientId 或 MachineId(GUID)中的"-"
     *
     * @param itemId
     * @return
     */
    public static String removeDashes(String itemId) {
        // Null is returned unchanged.
        if (itemId != null && itemId.contains("-")) {
            itemId = itemId.replace("-", "");
        }
        return itemId;
    }

    /**
     * 根据访客渠道显示对应的小头像图标 sdk
     *
     * @param context
     * @param siteId
     * @param source
     * @param sourceType
     * @return
     */
    public static String getVisitorSourceAddress(Context context, String siteId, String source, int sourceType) {
        Logger.logInfo("MyUtil # getVisitorSourceAddress # siteID: " + siteId + "; source: " + source
                + "; deviceType: " + sourceType);
        String address = null;
        // Types 1, 2, 4 and 5 use a fixed source key, and 0 and 3 use the given source. Only type
        // 3 asks for the wap_icon field, and any other type uses the input source.
        switch (sourceType) {
            case 0: {// 使用传入的来源
                address = getVisitorSourceUrl(context, siteId, source, "icon");
                break;
            }
            case 1: {// 微信接入
                address = getVisitorSourceUrl(context, siteId, "weixin", "icon");
                break;
            }
            case 2: {// app
                address = getVisitorSourceUrl(context, siteId, "app", "icon");
                break;
            }
            case 3: {// WAP端，使用传入的来源和 wap_icon
                address = getVisitorSourceUrl(context, siteId, source, "wap_icon");
                break;
            }
            case 4: {// iOS
                address = getVisitorSourceUrl(context, siteId, "ios", "icon");
                break;
            }
            case 5: {// Android
                address = getVisitorSourceUrl(context, siteId, "android", "icon");
                break;
            }
            default: {
                address = getVisitorSourceUrl(context, siteId, "input", "icon");
                break;
            }
        }

        return address;
    }

    /**
     * 根据渠道对应的图标作为头像的显示（从以siteID命名的设置文件中读取）
     *
     * @param context
     * @param siteID
     * @param sourceOrScene
     * @param iconType
     * @return
     */
    private static String getVisitorSourceUrl(Context context, String siteID, String sourceOrScene, String iconType) {
        Logger.logInfo("MyUtil # getVisitorSourceURL # siteID: " + siteID
                + "; sourceKey: " + sourceOrScene + "; iconKey: " + iconType);
        String url = null;
        PrefsHelper prefsHelper = new PrefsHelper(context, siteID);
        // With no preferences file named after the site id there is nothing to look up, so null is
        // returned.
        if (!prefsHelper.prefsFileExists(context, siteID)) {
            return url;
        }
        String sourceKey = "input";
        String iconKey = "icon";

        // The requested source is used only if it is a key in that file; otherwise the input entry
        // is read. For example, source "weixin" with no weixin key reads input's icon. A blank
        // iconType keeps the icon field.
        if (sourceOrScene != null && sourceOrScene.trim().length() > 0 && prefsHelper.contains(sourceOrScene)) {
            sourceKey = sourceOrScene;
        }
        if (iconType != null && iconType.trim().length() > 0) {
            iconKey = iconType;
        }
        String sourceJsonStr = prefsHelper.getStringOrNull(sourceKey);
        // A missing entry gives a null string, and null is returned without parsing.
        if (sourceJsonStr == null) {
            return url;
        }
        try {
            // The entry is a JSON object keyed by icon type. Unparsable JSON or a missing icon key
            // throws JSONException, which is printed and leaves the result null.
            url = new JSONObject(sourceJsonStr).getString(iconKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 判断是否为数字，加异常处理
     * 
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        try {
            if (str == null || str.trim().length() == 0)
                return false;
            // Only ASCII digits count after trimming, so " 42 " is true while "-1", "1.5" and "4a"
            // are false.
            return str.trim().matches("[0-9]*");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否为邮箱
     * 
     * @param str
     * @return
     */
    public static boolean isEmail(String str) {
        boolean isEmial = false;
        // Any non-blank string containing "@" counts; e.g. "a@b" and "@" are both true.
        if (str != null && str.trim().length() != 0)
            isEmial = str.contains("@");
        return isEmial;
    }

}
