/*
 * Parses a visitor's profile from a JSON string and merges later updates into an existing visitor
 * object. fromJson works like the agent parser, but sets sourceType 0 and picks the display name
 * from a chain of fallback keys. It also derives a queue position when the status is 3. mergeFrom
 * copies non-blank strings and accepted numbers from a newer copy into the older one, including
 * remark, externalName and queuePosition, and reports whether anything changed. Exceptions are
 * logged and turned into null or false.
 */
package cn.xiaoneng.model;

import cn.xiaoneng.util.Logger;
import org.json.JSONObject;

public class VisitorUser extends BaseUser {

    public String remark = null;

    public String externalName = null;

    public String tag = null;

    /**
     * -1 marks no queue position; mergeFrom ignores negative values, so -1 never overwrites a
     * stored position.
     */
    public int queuePosition = -1;


    /**
     * Leaves out remark, tag and queuePosition.
     */
    public String toString() {

        String str = "";

        str += " uid:" + this.userId;
        str += " status:" + this.status;
        str += " uname:" + this.userName;
        str += " usericon:" + this.iconUrl;
        str += " externalname:" + this.externalName;
        str += " usignature:" + this.signature;
        str += " isenter:" + this.isEnter;
        str += " sex:" + this.sex;
        str += " age:" + this.age;

        return str;

    }

    /**
     * Returns null for blank input or on any parse or type error. The externalname key fills
     * userName, not the externalName field, so fromJson leaves externalName, remark and tag null.
     */
    public static VisitorUser fromJson(String infoJson) {

        VisitorUser vUser = null;

        try {

            if (infoJson != null && infoJson.trim().length() != 0) {

                JSONObject userObj = new JSONObject(infoJson);

                vUser = new VisitorUser();
                vUser.sourceType = 0;

                if (userObj.has("userid")) {

                    vUser.userId = userObj.getString("userid");

                    if(cn.xiaoneng.core.GlobalParams.getInstance().userId.equals(vUser.userId)){
                        vUser.isSelf = true;
                    }
                }

                if (userObj.has("externalname")) {
                    vUser.userName = userObj.getString("externalname");
                }

                // The name falls back from externalname to nickname to username. For example,
                // externalname "" and nickname "guest" give userName "guest".
                if ((vUser.userName == null || vUser.userName.trim().length() == 0) && userObj.has("nickname")) {
                    vUser.userName = userObj.getString("nickname");
                }

                if ((vUser.userName == null || vUser.userName.trim().length() == 0) && userObj.has("username")) {
                    vUser.userName = userObj.getString("username");
                }

                if (userObj.has("usericon")) {
                    vUser.iconUrl = userObj.getString("usericon");
                    // Same icon path rule as the agent parser: picture directory plus the text
                    // after the last slash in the URL.
                    vUser.iconPath = cn.xiaoneng.core.GlobalParams.getInstance().initCollections().get("xn_pic_dir") + vUser.iconUrl.substring(vUser.iconUrl.lastIndexOf("/") + 1);
                }

                if (userObj.has("signature")) {
                    vUser.signature = userObj.getString("signature");
                }

                if (userObj.has("sex")) {
                    vUser.sex = userObj.getInt("sex");
                }

                if (userObj.has("age")) {
                    vUser.age = userObj.getInt("age");
                }

                if (userObj.has("status")) {
                    vUser.status = userObj.getInt("status");
                }

                if (userObj.has("hasConnTchat")) {
                    vUser.isEnter = userObj.getInt("hasConnTchat");
                }

                // optInt gives 0 when num is absent, so num 0 or a missing num gives position 1,
                // and num 4 gives position 5. Any other status keeps -1.
                if (vUser.status == 3) {
                    vUser.queuePosition = userObj.optInt("num") + 1;
                }
            }

        } catch (Exception e) {

            Logger.logWarn("Exception ", e.toString());
            return null;

        }

        return vUser;

    }

    /**
     * Mutates oldItem in place and returns true only if some field changed; null on either side
     * gives false.
     */
    public static boolean mergeFrom(VisitorUser oldItem, VisitorUser newItem) {

        boolean changeState = false;

        try {

            if (oldItem == null || newItem == null) {
                return changeState;
            }

            // 用户切换，状态不需要处理
            if (newItem.userId != null && !newItem.userId.equals(oldItem.userId)) {
                return changeState;
            }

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
                    oldItem.iconPath = cn.xiaoneng.core.GlobalParams.getInstance().initCollections().get("xn_pic_dir") + oldItem.iconUrl.substring(oldItem.iconUrl.lastIndexOf("/") + 1);

                }

            }

            // remark and externalName are merged only when the caller has set them, because
            // fromJson leaves both null.
            if (newItem.remark != null && newItem.remark.trim().length() != 0) {

                if (!newItem.remark.equals(oldItem.remark)) {

                    changeState = true;
                    oldItem.remark = newItem.remark;

                }

            }

            if (newItem.externalName != null && newItem.externalName.trim().length() != 0) {

                if (!newItem.externalName.equals(oldItem.externalName)) {

                    changeState = true;
                    oldItem.externalName = newItem.externalName;

                }

            }

            if (newItem.signature != null && newItem.signature.trim().length() != 0) {

                if (!newItem.signature.equals(oldItem.signature)) {

                    changeState = true;
                    oldItem.signature = newItem.signature;

                }

            }

            // Only 0 or 1 is accepted for sex; other values leave the old one.
            if (oldItem.sex != newItem.sex && newItem.sex >= 0 && newItem.sex <= 1) {
                //0/1
                changeState = true;
                oldItem.sex = newItem.sex;
            }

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

            // A parsed visitor whose status is not 3 carries -1, so the old queue position stays
            // unchanged.
            if (oldItem.queuePosition != newItem.queuePosition && newItem.queuePosition >= 0) {

                changeState = true;
                oldItem.queuePosition = newItem.queuePosition;

            }

        } catch (Exception e) {

            // An exception gives false even when earlier fields were already copied into oldItem.
            changeState = false;
            Logger.logWarn("Exception ", e.toString());

        }

        return changeState;

    }

}
