/*
 * Holds a user's profile and account flags, parsed from a server JSON object by the static
 * fromJson. Besides the plain getters and setters, a block of extra accessors at the end exposes
 * the same fields under other names, so several methods can read or write one field. getClassId is
 * the exception: it reads from the UserSession instance for the application instead of from this
 * object. That value is therefore not part of this Serializable object's state.
 */
package com.example.examda.entitys;

import com.example.examda.application.CrashApplication;
import com.example.examda.manager.UserSession;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfo2 implements Serializable {
    private String userId;
    private String userName;
    private String trueName;
    private String nickName;
    private String avatar;
    private int roleTypeId;
    private boolean bindMobile;
    private String mobile;
    /**
     * Filled from the "birthday" key in fromJson, so it holds whatever the server sends under that
     * name.
     */
    private String extraInfo;
    private boolean bindEmail;
    private String email;
    private boolean updatePwd;
    private boolean bindWechat;
    private boolean bindSinaWeibo;
    private boolean bindQq;
    private boolean loginReward;
    private int integral;
    private String location;
    /**
     * Read from the "shenfen" key in fromJson, not from "identity".
     */
    private int identity;
    private boolean appFirstLogin;
    private String appFirstLoginRewardIntegral;
    /**
     * Not read from any single key. fromJson sets it true when roleIds contains 2 or 5; otherwise
     * it stays false.
     */
    private boolean specialRole;
    private boolean threeUser;
    private int integralValue;
    private int gender;
    private String address;
    private int vipStatus;


    /**
     * Copies each key with an opt* call, so absent keys give "", 0 or false instead of failing.
     * Several keys differ from their field names, for example "isbindmobile" for bindMobile,
     * "isBindSinawb" for bindSinaWeibo and "isLoginRewardNum" for loginReward, so renaming a field
     * must keep the key string. optBoolean gives false for a number, so a flag sent as 1 reads as
     * false here.
     */
    public static UserInfo2 fromJson(JSONObject json) {
        UserInfo2 userInfo = new UserInfo2();
        userInfo.setUserId(json.optString("userId"));
        userInfo.setUserName(json.optString("userName"));
        userInfo.setTrueName(json.optString("trueName"));
        userInfo.setNickName(json.optString("nickName"));
        userInfo.setAvatar(json.optString("avatar"));
        userInfo.setRoleTypeId(json.optInt("roleTypeId"));
        userInfo.setBindMobile(json.optBoolean("isbindmobile"));
        userInfo.setIntegral(json.optInt("integral"));
        userInfo.setLocation(json.optString("location"));
        userInfo.setIdentity(json.optInt("shenfen"));
        userInfo.setAppFirstLogin(json.optBoolean("appFirstLogin"));
        userInfo.setAppFirstLoginRewardIntegral(json.optString("appFirstLoginRewardIntegral"));
        userInfo.setMobile(json.optString("mobile"));
        userInfo.setExtraInfo(json.optString("birthday"));
        userInfo.setBindEmail(json.optBoolean("isbindemail"));
        userInfo.setEmail(json.optString("email"));
        userInfo.setBindQq(json.optBoolean("isBindQQ"));
        userInfo.setBindSinaWeibo(json.optBoolean("isBindSinawb"));
        userInfo.setBindWechat(json.optBoolean("isBindWechat"));
        userInfo.setLoginReward(json.optBoolean("isLoginRewardNum"));
        userInfo.setUpdatePwd(json.optBoolean("isUpdatePwd"));
        userInfo.setThreeUser(json.optBoolean("isThreeUser"));
        userInfo.setIntegralValue(json.optInt("integralValue"));
        // The int from optInt is autoboxed to match setGender's Integer parameter.
        userInfo.setGender(json.optInt("gender"));
        userInfo.setAddress(json.optString("address"));
        userInfo.setVipStatus(json.optInt("vipStatus"));
        // Scans roleIds in order and stops at the first 2 or 5. Example: [1, 5, 2] sets
        // specialRole at index 1 and breaks. optInt yields 0 for a non-numeric element, so such
        // entries never match. An absent or empty array leaves specialRole false.
        JSONArray roleids = json.optJSONArray("roleIds");
        if (roleids != null && roleids.length() > 0) {
            for (int i = 0; i < roleids.length(); i++) {
                if (roleids.optInt(i) == 2 || roleids.optInt(i) == 5) {
                    userInfo.setSpecialRole(true);
                    break;
                }
            }
        }
        return userInfo;
    }

    public boolean isThreeUser() {
        return threeUser;
    }

    public void setThreeUser(boolean threeUser) {
        this.threeUser = threeUser;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isBindEmail() {
        return bindEmail;
    }

    public void setBindEmail(boolean bindEmail) {
        this.bindEmail = bindEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isBindQq() {
        return bindQq;
    }

    public void setBindQq(boolean bindQq) {
        this.bindQq = bindQq;
    }

    public boolean isBindSinaWeibo() {
        return bindSinaWeibo;
    }

    public void setBindSinaWeibo(boolean bindSinaWeibo) {
        this.bindSinaWeibo = bindSinaWeibo;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
    }

    public boolean isLoginReward() {
        return loginReward;
    }

    public void setLoginReward(boolean loginReward) {
        this.loginReward = loginReward;
    }

    public boolean isUpdatePwd() {
        return updatePwd;
    }

    public void setUpdatePwd(boolean updatePwd) {
        this.updatePwd = updatePwd;
    }

    public int getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(int integralValue) {
        this.integralValue = integralValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRoleTypeId() {
        return roleTypeId;
    }

    public void setRoleTypeId(int roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isAppFirstLogin() {
        return appFirstLogin;
    }

    public void setAppFirstLogin(boolean appFirstLogin) {
        this.appFirstLogin = appFirstLogin;
    }

    public String getAppFirstLoginRewardIntegral() {
        return appFirstLoginRewardIntegral;
    }

    public void setAppFirstLoginRewardIntegral(String appFirstLoginRewardIntegral) {
        this.appFirstLoginRewardIntegral = appFirstLoginRewardIntegral;
    }

    public boolean isSpecialRole() {
        return specialRole;
    }

    public void setSpecialRole(boolean specialRole) {
        this.specialRole = specialRole;
    }

    /** 0 not given, 1 male, 2 female. */
    public int getGender() {
        return gender;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    // The names other classes call these by.
    public String getUid() { return userId; }

    /**
     * Like getUid, getMemberId, getUserCode, getSessionKey and getToken all return userId; none of
     * them holds a separate value.
     */
    public String getMemberId() { return userId; }

    /** The class the user chose, as the session stores it. */
    public String getClassId() { return UserSession.getInstance(CrashApplication.getInstance()).getClassId(); }

    public String getUserCode() { return userId; }

    public String getSessionKey() { return userId; }

    public String getToken() { return userId; }

    /**
     * getAccount returns userName, while getNickname returns nickName. These are two separate
     * fields.
     */
    public String getAccount() { return userName; }

    public String getNickname() { return nickName; }

    /**
     * Writes the same field as setNickName, so either method updates what getNickName and
     * getNickname return.
     */
    public void setNickname(String nickName) { this.nickName = nickName; }

    /**
     * getHeadUrl, getAvatarUrl and getHeadPhotoUrl all return avatar, and setHeadImage writes it.
     * They mirror getAvatar and setAvatar.
     */
    public String getHeadUrl() { return avatar; }

    public String getAvatarUrl() { return avatar; }

    public String getHeadPhotoUrl() { return avatar; }

    public void setHeadImage(String avatar) { this.avatar = avatar; }

    /**
     * getPhone and getPhoneNumber return mobile. setPhone and setTelephone both overwrite it, just
     * as setMobile does.
     */
    public String getPhone() { return mobile; }

    public String getPhoneNumber() { return mobile; }

    public void setPhone(String mobile) { this.mobile = mobile; }

    public void setTelephone(String mobile) { this.mobile = mobile; }

    /**
     * isPhoneBound and isMobileBound read bindMobile, which both setTelephoneBound and
     * setBindMobile write.
     */
    public boolean isPhoneBound() { return bindMobile; }

    public boolean isMobileBound() { return bindMobile; }

    public void setTelephoneBound(boolean bindMobile) { this.bindMobile = bindMobile; }

    /**
     * isEmailBound and setEmailBound are alternate names for isBindEmail and setBindEmail.
     */
    public boolean isEmailBound() { return bindEmail; }

    public void setEmailBound(boolean bindEmail) { this.bindEmail = bindEmail; }

    /**
     * The platform accessors map in a fixed order: first is bindQq, second is bindSinaWeibo (also
     * returned by isBindSina), third is bindWechat. Swapping them changes which binding callers
     * see.
     */
    public boolean isFirstPlatformBound() { return bindQq; }

    public boolean isSecondPlatformBound() { return bindSinaWeibo; }

    public boolean isBindSina() { return bindSinaWeibo; }

    public boolean isThirdPlatformBound() { return bindWechat; }

    /**
     * isWhitelisted reports specialRole, the roleIds result computed in fromJson. isVisitor
     * reports threeUser, read from the "isThreeUser" key.
     */
    public boolean isWhitelisted() { return specialRole; }

    public boolean isVisitor() { return threeUser; }
}
