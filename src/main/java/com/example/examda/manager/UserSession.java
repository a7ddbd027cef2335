/*
 * Keeps the app's login, user and settings state in the private SharedPreferences file
 * "user_session", with one typed getter and setter pair per key plus many alias methods that
 * forward to them. Every write commits at once, and each getInstance call builds a fresh wrapper
 * over the same file, so no state lives in the instance itself. Simple values are stored directly.
 * Serializable objects such as the member info, app version, area and marks go through saveObject
 * and loadObject as Base64 text. Several getters read the same key, and a few read keys whose
 * setter is not the one their name suggests, so the key string is what matters when changing one.
 */
package com.example.examda.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.example.examda.entitys.AppVersion;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved session and settings of the app, in SharedPreferences: login (account, login type,
 * password per account, third-party ids), the user, class and area, account state and level,
 * push/remind/tip flags, the download folder, and values other classes keep by key.
 * Every instance reads and writes the same preferences, so values outlive the instance.
 * getInstance is the accessor; getSession, from, get and getAppManager are its other names.
 */
public class UserSession {

    /**
     * The application context is used when available, so a wrapper made from an Activity does not
     * hold that Activity. The given context is used only if getApplicationContext returns null.
     */
    private final Context context;
    private final SharedPreferences prefs;

    private UserSession(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /**
     * Not a singleton. Each call makes a new wrapper, but the platform hands back the same
     * SharedPreferences object for one file name within a process, so all wrappers see each
     * other's writes at once.
     */
    public static UserSession getInstance(Context context) {
        return new UserSession(context);
    }

    public static UserSession getSession(Context context) { return getInstance(context); }

    public static UserSession from(Context context) { return getInstance(context); }

    public static UserSession get(Context context) { return getInstance(context); }

    public static UserSession getAppManager(Context context) { return getInstance(context); }

    // ---------------------------------------------------------------- values by key

    public String getString(String key) {
        // A missing key gives "" rather than null, so callers test for "" (see getUserId and
        // loadSelectedClassIds).
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the file is written. Its
        // boolean result is ignored, so a failed write goes unnoticed.
        prefs.edit().putString(key, value).commit();
    }

    public void put(String key, String value) { putString(key, value); }

    public void saveValue(String key, String value) { putString(key, value); }

    public int getIntegerValue(String key) {
        return prefs.getInt(key, 0);
    }

    public void saveIntegerValue(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public double getDoubleValue(String key) {
        // SharedPreferences has no double type, so the 64 bits are stored as a long. A missing key
        // defaults to the bits of 0.0 and reads back as 0.0. Writing with doubleToRawLongBits and
        // reading with longBitsToDouble gives back exactly the value saved.
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(0)));
    }

    public void saveDoubleValue(String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    /**
     * Each caller picks its own default, so an unset flag reads true for autoLogin, firstLaunch,
     * push, notify and the tip flags, and false for anw, remind, skipPointsConfirm and
     * couponNotice.
     */
    private boolean flag(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void setFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    // Objects are kept as Base64 of their Java serialisation; null removes the value.
    private void saveObject(String key, Serializable value) {
        // A null value removes the key, so a later loadObject returns null. For memberInfo this
        // makes isLoggedOut true.
        if (value == null) {
            prefs.edit().remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // The value and everything it refers to must be Serializable. Any exception is
            // swallowed before putString runs, so a failed save leaves the previous stored string
            // unchanged. NO_WRAP keeps the text on one line and matches the decode flag below.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
        }
    }

    private Object loadObject(String key) {
        String value = prefs.getString(key, null);
        // Missing keys and values that fail to decode or deserialise, such as bytes from an
        // incompatible class, both give null. Callers cannot tell the two apart.
        if (value == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- login

    /** Account (login name, phone or third-party openId) of the last login. */
    public String getAccount() {
        return getString("account");
    }

    public void setAccount(String account) { putString("account", account); }

    public void setUsername(String account) { setAccount(account); }

    public void setLoginName(String account) { setAccount(account); }

    public void setCurrentUser(String account) { setAccount(account); }

    /**
     * Writes the same "account" key as the login-name setters, so a third-party login replaces the
     * last account name.
     */
    public void saveOpenId(String openId) { setAccount(openId); }

    public void saveUserName(String account) { setAccount(account); }

    public String getLoginName() { return getAccount(); }

    public String getAccountName() { return getAccount(); }

    /** "ZHANGHAO" (account and password), "tel", a third-party platform such as "wechat", or "". */
    public String getLoginType() {
        return getString("loginType");
    }

    public void setLoginType(String loginType) { putString("loginType", loginType); }

    public void saveFrom(String from) { setLoginType(from); }

    /** Key under which the password (or third-party token) of the current account is kept. */
    public String getLoginKey() {
        // For account "abc" this is "pwd_abc", the same key getPassword("abc") and
        // savePassword("abc", ...) use. With no account saved it is "pwd_".
        return "pwd_" + getAccount();
    }

    public String getPassword(String account) {
        return getString("pwd_" + account);
    }

    public String getSavedToken(String account) { return getPassword(account); }

    public void savePassword(String account, String password) {
        // Passwords are kept per account, so switching accounts does not overwrite another
        // account's stored password or token.
        putString("pwd_" + account, password);
    }

    public void saveOpenIdAndToken(String openId, String token) { savePassword(openId, token); }

    public void saveCredentials(String account, String password) {
        // The account is written first, so once both commits are done getLoginKey names the key
        // that holds this password.
        setAccount(account);
        savePassword(account, password);
    }

    public void saveLogin(String account, String password) { saveCredentials(account, password); }

    public boolean isAutoLogin() {
        // True until saveLoginFlag(false) is called.
        return flag("autoLogin", true);
    }

    public boolean getLoginFlag() { return isAutoLogin(); }

    public void saveLoginFlag(boolean value) { setFlag("autoLogin", value); }

    // Third-party login extras, sent again on the automatic third-party login.
    public String getUnionId() {
        return getString("unionId");
    }

    public void saveUnionId(String unionId) { putString("unionId", unionId); }

    // Province, city and county: of the third-party login, and the address the user gives.
    public String getProvince() {
        return getString("province");
    }

    public void setProvince(String province) { putString("province", province); }

    public void saveProvince(String province) { setProvince(province); }

    public String getCity() {
        return getString("city");
    }

    public void setCity(String city) { putString("city", city); }

    public void saveCity(String city) { setCity(city); }

    public String getCounty() {
        return getString("county");
    }

    public void setCounty(String county) { putString("county", county); }

    /** True for a phone ("tel") login, whose account getPhone returns. */
    public boolean isPhoneLogin() {
        // Calling equals on the constant gives false for "" or any other login type.
        return "tel".equals(getLoginType());
    }

    public String getPhone() { return getAccount(); }

    public boolean isLoggedOut() {
        // True both when no member info was saved and when the saved bytes can no longer be read.
        return loadMemberInfo() == null;
    }

    public String getAuthToken() {
        return getString("authToken");
    }

    public void saveAuthToken(String value) { putString("authToken", value); }

    public void setLogoutTime(String time) { putString("logoutTime", time); }

    public void setExitTime(String time) { putString("exitTime", time); }

    // ---------------------------------------------------------------- account state and level

    /** Account state from the server: 1 password not set, 3 account not set, 2 complete. */
    public int getAccountState() {
        // Stored under "accountType". It reads 0 when never saved, which is none of the three
        // states listed. setAccountType and setIdentity write it, and getAccountType, getPwdState
        // and getRoleType read it.
        return prefs.getInt("accountType", 0);
    }

    public void setAccountType(int accountType) { saveIntegerValue("accountType", accountType); }

    public void setIdentity(int accountType) { setAccountType(accountType); }

    public int getAccountType() { return getAccountState(); }

    public int getPwdState() { return getAccountState(); }

    public int getRoleType() { return getAccountState(); }

    public int getLevel() {
        // Written by setLevel, setLoginState and setRoleType, and read by getUserType and
        // getAuthState. getRoleType reads accountType, not this key.
        return prefs.getInt("level", 0);
    }

    public void setLevel(int level) { saveIntegerValue("level", level); }

    public void setLoginState(int level) { setLevel(level); }

    public void setRoleType(int level) { setLevel(level); }

    public int getUserType() { return getLevel(); }

    public int getAuthState() { return getLevel(); }

    // ---------------------------------------------------------------- user, class, area

    public UserInfo2 loadMemberInfo() {
        // The cast assumes only saveMemberInfo writes this key. Any other object stored there
        // would throw ClassCastException here.
        return (UserInfo2) loadObject("memberInfo");
    }

    public void saveMemberInfo(UserInfo2 memberInfo) { saveObject("memberInfo", memberInfo); }

    public UserInfo2 getMemberInfo() { return loadMemberInfo(); }

    public UserInfo2 getUserInfo() { return loadMemberInfo(); }

    public UserInfo2 getLoginInfo() { return loadMemberInfo(); }

    /** Id of the signed-in user, "" when nobody is signed in. */
    public String getUserId() {
        UserInfo2 memberInfo = loadMemberInfo();
        // Gives "" instead of null, matching getString for missing keys.
        return memberInfo != null ? memberInfo.getUserId() : "";
    }

    public AppVersion loadAppVersion() {
        return (AppVersion) loadObject("appVersion");
    }

    public void saveAppVersion(AppVersion appVersion) { saveObject("appVersion", appVersion); }

    public Areas loadArea() {
        return (Areas) loadObject("area");
    }

    public void saveArea(Areas area) { saveObject("area", area); }

    /**
     * Raw JSON under "areas", separate from the serialised Areas object that saveArea keeps under
     * "area".
     */
    public void saveAreas(String areasJson) { putString("areas", areasJson); }

    public GetMarks loadCurrentMarks() {
        return (GetMarks) loadObject("currentMarks");
    }

    public void saveCurrentMarks(GetMarks marks) {
        saveObject("currentMarks", marks);
        // Keeps getClassId in step with the saved marks. Null marks remove the stored object and
        // set the class id to "".
        setCurrentClassId(marks != null ? marks.getClassId() : "");
    }

    public String getClassId() {
        return getString("classId");
    }

    public void setCurrentClassId(String classId) { putString("classId", classId); }

    /** Selected course class ids of a class, kept joined with ",". */
    public List<String> loadSelectedClassIds(String classId) {
        String joined = getString("selected_" + classId);
        // "a,b" gives [a, b]. The "" check returns an empty list where split would give [""].
        // Trailing empty parts are dropped, so "a,," gives [a]. A new ArrayList is returned so
        // callers can add or remove items, which the fixed-size Arrays.asList result would refuse.
        return joined.equals("") ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(joined.split(",")));
    }

    /**
     * Callers pass the ids already joined with ",", so an id that itself contains a comma comes
     * back as two ids.
     */
    public void saveSelectedClassIds(String classId, String joinedIds) { putString("selected_" + classId, joinedIds); }

    public void clearSelectedClassIds(String classId) { saveSelectedClassIds(classId, ""); }

    public ArrayList<String> loadSearchHistory() {
        String joined = getString("searchHistory");
        return joined.equals("") ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(joined.split(",")));
    }

    public String getNewsNavsJson(String classId) {
        return getString("newsNavs_" + classId);
    }

    public void saveNewsNavsJson(String classId, String json) { putString("newsNavs_" + classId, json); }

    // ---------------------------------------------------------------- settings and tips

    public boolean isFirstLaunch() {
        // True until setFirstLaunchDone writes false.
        return flag("firstLaunch", true);
    }

    public void setFirstLaunchDone() { setFlag("firstLaunch", false); }

    public boolean isPushEnabled() {
        return flag("push", true);
    }

    public void setPushEnabled(boolean enabled) { setFlag("push", enabled); }

    public boolean isNotifyOpen() {
        return flag("notify", true);
    }

    public void setNotificationEnabled(boolean enabled) { setFlag("notify", enabled); }

    public boolean getNoticeFlag() { return isNotifyOpen(); }

    public void saveNoticeFlag(boolean enabled) { setNotificationEnabled(enabled); }

    public void saveSoundFlag(boolean enabled) { setFlag("sound", enabled); }

    /** Video decoding through the native window (takes effect after a restart). */
    public boolean getAnw() {
        return flag("anw", false);
    }

    public void setAnw(boolean anw) { setFlag("anw", anw); }

    public boolean getAnwSetting() { return getAnw(); }

    public boolean isPlaybackAllowed() {
        return flag("playbackAllowed", true);
    }

    public boolean isRemindEnabled() {
        return flag("remind", false);
    }

    public void setRemindEnabled(boolean enabled) { setFlag("remind", enabled); }

    /** Daily remind time, "HH:mm", or "". */
    public String getRemindTime() {
        return getString("remindTime");
    }

    public void setRemindTime(String time) { putString("remindTime", time); }

    public boolean isShowQuestionTip() {
        return flag("questionTip", true);
    }

    public void setShowTip(boolean show) { setFlag("questionTip", show); }

    public void setQuesBankEnabled(boolean show) { setShowTip(show); }

    public boolean isShowPronTip() {
        return flag("pronTip", true);
    }

    public void setShowOtherTip(boolean show) { setFlag("pronTip", show); }

    // The two one-time image tips of the question screens ("do not show again").
    public boolean shouldShowHint() {
        // Both flags default to true. Calling setShowFirstTip(false) or setShowSecondTip(false)
        // turns each off for good.
        return flag("firstTip", true);
    }

    public void setShowFirstTip(boolean show) { setFlag("firstTip", show); }

    public boolean isVipUser() {
        // Reads the "secondTip" flag that setShowSecondTip writes. isVip returns the same value.
        return flag("secondTip", true);
    }

    public void setShowSecondTip(boolean show) { setFlag("secondTip", show); }

    public boolean isVip() { return isVipUser(); }

    /** Download papers without asking to confirm the points they cost. */
    public boolean isSkipPointsConfirm() {
        return flag("skipPointsConfirm", false);
    }

    public void setSkipPointsConfirm(boolean skip) { setFlag("skipPointsConfirm", skip); }

    public boolean hasCouponNotice() {
        return flag("couponNotice", false);
    }

    public void setCouponNotice(boolean notice) { setFlag("couponNotice", notice); }

    public int getThemeMode() {
        // Stored under "nightMode" and read as 0 when never saved.
        return prefs.getInt("nightMode", 0);
    }

    public void saveThemeMode(int value) { saveIntegerValue("nightMode", value); }

    public void saveFontSize(int value) { saveIntegerValue("fontSize", value); }

    /** Address of the upgrade page, "" once the upgrade is done. */
    public String getWebUrl() {
        return getString("upgradeInfo");
    }

    public void setUpgradeInfo(String url) { putString("upgradeInfo", url); }

    public String bzName() {
        return getString("bzName");
    }

    // ---------------------------------------------------------------- download folder

    public String getDownloadPath() {
        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // internal files folder is used. This default is worked out on every call and applies only
        // until setDownloadPath stores a path.
        File dir = context.getExternalFilesDir(null);
        return prefs.getString("downloadPath", (dir != null ? dir : context.getFilesDir()).getPath());
    }

    public void setDownloadPath(String path) { putString("downloadPath", path); }

    public String getDownloadDir() { return getDownloadPath(); }

    // ---------------------------------------------------------------- app version

    public String getVersionName() {
        try {
            // Reads this app's own package info. Any exception gives "" instead of failing the
            // caller.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public int getVersionCode() {
        try {
            // The fallback 0 is lower than any installed version code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The version code as text, so code 12 gives "12".
     */
    public String getAppCode() { return String.valueOf(getVersionCode()); }

    public String getExtraInfo() { return getVersionName(); }

    public String getUserAgentSuffix() { return getVersionName(); }

    /** An update is forced when its level reaches this app's version code. */
    public int getRequiredLevel() { return getVersionCode(); }

    /**
     * Returns the version code as well, the same value as getRequiredLevel.
     */
    public int hasPrivilege() { return getRequiredLevel(); }
}
