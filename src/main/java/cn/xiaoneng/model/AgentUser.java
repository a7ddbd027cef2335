/*
 * Parses an agent's profile from a JSON string and folds later profile updates into an existing
 * agent object. fromJson copies each key that is present into a new object with sourceType 1. It
 * marks the object as self when its id matches the global user id, and builds a local icon path
 * from the configured picture directory. mergeFrom then copies non-blank strings and accepted
 * numbers from a newer copy into the older one and reports whether anything changed. Both methods
 * catch every exception, log it, and return null or false.
 */
package cn.xiaoneng.model;

import cn.xiaoneng.util.Logger;
import org.json.JSONObject;

public class AgentUser extends BaseUser {

    /**
     * Starts at 0; mergeFrom copies a new level only when it is 0 or above.
     */
    public int level = 0;

    /**
     * Builds a string in which each field is led by a space, as " key:value"; a null field prints
     * as "null".
     */
    public String toString() {

        String str = "";

        str += " uid:" + this.userId;
        str += " status:" + this.status;
        str += " uname:" + this.userName;
        str += " usericon:" + this.iconUrl;
        str += " usignature:" + this.signature;
        str += " isenter:" + this.isEnter;
        str += " level:" + this.level;
        str += " sex:" + this.sex;
        str += " age:" + this.age;

        return str;
    }

    /**
     * Returns null for null or blank input, and also for any parse or type error. For example,
     * "sex":"x" makes getInt throw, so no partial user comes back. Keys that are absent leave the
     * BaseUser defaults.
     */
    public static AgentUser fromJson(String infoJson) {

        AgentUser aUser = null;

        try {

            if (infoJson != null && infoJson.trim().length() != 0) {

                // Logs the raw input before parsing it.
                Logger.logError("createUser", "userinfostr=" + infoJson);

                JSONObject userObj = new JSONObject(infoJson);

                aUser = new AgentUser();
                aUser.sourceType = 1;

                if (userObj.has("userid")) {
                    aUser.userId = userObj.getString("userid");
                    // If the global user id is null this call throws, and the catch makes the
                    // whole parse return null.
                    if(cn.xiaoneng.core.GlobalParams.getInstance().userId.equals(aUser.userId)){
                        aUser.isSelf = true;
                    }
                }

                if (userObj.has("username")) {
                    aUser.userName = userObj.getString("username");
                }

                if (userObj.has("usericon")) {
                    aUser.iconUrl = userObj.getString("usericon");
                    // The path is the picture directory plus the text after the last slash, so
                    // "img/a/b.png" gives dir + "b.png". A URL with no slash has lastIndexOf -1,
                    // so +1 gives 0 and the whole URL is appended.
                    aUser.iconPath = cn.xiaoneng.core.GlobalParams.getInstance().initCollections().get("xn_pic_dir") + aUser.iconUrl.substring(aUser.iconUrl.lastIndexOf("/") + 1);
                }

                if (userObj.has("signature")) {
                    aUser.signature = userObj.getString("signature");
                }

                if (userObj.has("sex")) {
                    aUser.sex = userObj.getInt("sex");
                }

                if (userObj.has("age")) {
                    aUser.age = userObj.getInt("age");
                }

                if (userObj.has("status")) {
                    aUser.status = userObj.getInt("status");
                }

                if (userObj.has("hasConnTchat")) {
                    // The JSON key hasConnTchat is stored in isEnter.
                    aUser.isEnter = userObj.getInt("hasConnTchat");
                }

                if (userObj.has("level")) {
                    aUser.level = userObj.getInt("level");
                }

            }

        } catch (Exception e) {

            Logger.logWarn("Exception ", e.toString());
            return null;

        }

        return aUser;

    }

    /**
     * Mutates oldItem in place and returns true only if at least one of its fields was
     * overwritten. A null on either side gives false.
     */
    public static boolean mergeFrom(AgentUser oldItem, AgentUser newItem) {

        boolean changeState = false;

        try {

            if (oldItem == null || newItem == null) {
                return changeState;
            }

            // 用户切换，状态不需要处理
            if (newItem.userId != null && !newItem.userId.equals(oldItem.userId)) {
                return changeState;
            }

            // A null or blank string in newItem never erases the old value; only a different
            // non-blank value replaces it.
            if (newItem.userName != null && newItem.userName.trim().length() != 0) {

                if (!newItem.userName.equals(oldItem.userName)) {

                    changeState = true;
                    oldItem.userName = newItem.userName;

                }

            }

            if (newItem.iconUrl != null && newItem.iconUrl.trim().length() != 0) {

                if (!newItem.iconUrl.equals(oldItem.iconUrl)) {

                    changeState = true;
                    oldItem.iconUrl = newItem.iconUrl;

                    // The icon path is recomputed together with the URL so the two stay matched.
                    oldItem.iconPath = cn.xiaoneng.core.GlobalParams.getInstance().initCollections().get("xn_pic_dir") + oldItem.iconUrl.substring(oldItem.iconUrl.lastIndexOf("/") + 1);

                }

            }

            if (newItem.signature != null && newItem.signature.trim().length() != 0) {

                if (!newItem.signature.equals(oldItem.signature)) {

                    changeState = true;
                    oldItem.signature = newItem.signature;

                }

            }

            // Only 0 or 1 is taken for sex; for example, old 0 and new 2 leaves 0 in place.
            if (oldItem.sex != newItem.sex && newItem.sex >= 0 && newItem.sex <= 1) {
                //0/1
                changeState = true;
                oldItem.sex = newItem.sex;
            }

            // Numeric fields treat a negative value as unknown and skip it; new age -1 keeps the
            // old age, while new 0 replaces old 30.
            if (oldItem.age != newItem.age && newItem.age >= 0) {

                changeState = true;
                oldItem.age = newItem.age;

            }

            if (oldItem.isEnter != newItem.isEnter && newItem.isEnter >= 0) {

                changeState = true;
                oldItem.isEnter = newItem.isEnter;

            }

            if (oldItem.status != newItem.status && newItem.status >= 0) {

                changeState = true;
                oldItem.status = newItem.status;

            }

            if (oldItem.level != newItem.level && newItem.level >= 0) {

                changeState = true;
                oldItem.level = newItem.level;

            }

        } catch (Exception e) {

            // Any exception forces the result to false, even if some fields were already copied
            // before it.
            changeState = false;
            Logger.logWarn("Exception ", e.toString());

        }

        return changeState;

    }

}
