/*
 * Holds a user's invitation summary: the invite code, counts, reward rules and a status, parsed
 * from a server JSON object by the static fromJson. The counts and rule values are kept as the
 * strings the server sends, not as numbers, so callers must parse them before any arithmetic. Only
 * invitationStatus is numeric, and it falls back to 0 when missing.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class Invitation {
    /**
     * 推广码
     */
    private String code;

    /**
     * 邀请好友计数
     */
    private String invitationCount;

    /**
     * 学币计数
     */
    private String invitationCoin;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 邀请好友规则
     */
    private String invitationRuleCoin;

    /**
     * 被邀请好友规则
     */
    private String beInvitationRuleCoin;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 邀请状态
     */
    private int invitationStatus;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(String invitationCount) {
        this.invitationCount = invitationCount;
    }

    public String getInvitationCoin() {
        return invitationCoin;
    }

    public void setInvitationCoin(String invitationCoin) {
        this.invitationCoin = invitationCoin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInvitationRuleCoin() {
        return invitationRuleCoin;
    }

    public void setInvitationRuleCoin(String invitationRuleCoin) {
        this.invitationRuleCoin = invitationRuleCoin;
    }

    public String getBeInvitationRuleCoin() {
        return beInvitationRuleCoin;
    }

    public void setBeInvitationRuleCoin(String beInvitationRuleCoin) {
        this.beInvitationRuleCoin = beInvitationRuleCoin;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getInvitationStatus() {
        return invitationStatus;
    }

    public void setInvitationStatus(int invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    /**
     * Each key matches its field name exactly. Any absent string key yields "" rather than null,
     * so the getters can be displayed without null checks.
     */
    public static Invitation fromJson(JSONObject json) {
        Invitation invitation = new Invitation();
        invitation.setCode(json.optString("code"));
        invitation.setInvitationCount(json.optString("invitationCount"));
        invitation.setInvitationCoin(json.optString("invitationCoin"));
        invitation.setUserId(json.optString("userId"));
        invitation.setInvitationRuleCoin(json.optString("invitationRuleCoin"));
        invitation.setBeInvitationRuleCoin(json.optString("beInvitationRuleCoin"));
        invitation.setMsg(json.optString("msg"));
        // optInt also converts a numeric string such as "1" to 1. Anything it cannot read as a
        // number becomes 0, which cannot be told apart from a real status of 0.
        invitation.setInvitationStatus(json.optInt("invitationStatus"));
        return invitation;
    }
}
