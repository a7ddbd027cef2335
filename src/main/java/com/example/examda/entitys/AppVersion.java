/*
 * Holds one app release record parsed from a server JSON object. The static fromJson creates a new
 * instance and copies each known key into its field through the setters. Last, it keeps the whole
 * input object as text in rawJson. Under org.json's opt* rules, missing keys become empty strings
 * or 0 rather than null. The class is Serializable, and every field is a String or an int.
 */
package com.example.examda.entitys;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * app版本
 *
 */
public class AppVersion implements Serializable {
    /**
     * appId
     */
    private String appId;

    /**
     * app名称
     */
    private String appName;

    /**
     * app类型
     */
    private String appType;

    /**
     * 平台
     */
    private String platform;

    /**
     * 版本编号
     */
    private int appCode;

    /**
     * 版本名称
     */
    private String version;

    /**
     * 版本发布时间
     */
    private String releaseDate;

    /**
     * 版本更新文件下载地址
     */
    private String updateAddress;

    /**
     * 版本更新下载二维码地址
     */
    private String erweimaUrl;

    /**
     * 更新内容
     */
    private String content;

    /**
     * 文件大小
     */
    private String fileSize;

    /**
     * 下载次数
     */
    private String downloadNum;

    /**
     * 机型
     */
    private String model;

    /**
     * 是否强制更新
     */
    private int forceUpdate;

    /**
     * Full text of the JSON object this instance was parsed from, including keys that have no
     * matching field. fromJson sets it last, and later setter calls do not update it, so after
     * edits it can differ from the fields.
     */
    private String rawJson;

    public String getRawJson() {
        return rawJson;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getUpdateAddress() {
        return updateAddress;
    }

    public void setUpdateAddress(String updateAddress) {
        this.updateAddress = updateAddress;
    }

    public void setErweimaUrl(String erweimaUrl) {
        this.erweimaUrl = erweimaUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * An int flag rather than a boolean. When the "forceUpdate" key is absent or not numeric,
     * optInt leaves it at 0.
     */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Each field is read with an opt* call, so an absent key never throws: strings fall back to ""
     * and appCode and forceUpdate to 0. The key for erweimaUrl is the all-lowercase "erweimaurl",
     * so renaming either side breaks the mapping. A null json argument makes the first optString
     * call throw NullPointerException.
     */
    public static AppVersion fromJson(JSONObject json) {
        AppVersion appVersion = new AppVersion();
        appVersion.setAppId(json.optString("appId"));
        appVersion.setAppName(json.optString("appName"));
        appVersion.setAppType(json.optString("appType"));
        appVersion.setPlatform(json.optString("platform"));
        appVersion.setAppCode(json.optInt("appCode"));
        appVersion.setVersion(json.optString("version"));
        appVersion.setReleaseDate(json.optString("releaseDate"));
        appVersion.setUpdateAddress(json.optString("updateAddress"));
        appVersion.setErweimaUrl(json.optString("erweimaurl"));
        appVersion.setContent(json.optString("content"));
        appVersion.setFileSize(json.optString("fileSize"));
        appVersion.setDownloadNum(json.optString("downloadNum"));
        appVersion.setModel(json.optString("model"));
        appVersion.setForceUpdate(json.optInt("forceUpdate"));

        // Taken from the input object rather than from the parsed fields, so it records the data
        // exactly as the server sent it.
        appVersion.setRawJson(json.toString());
        return appVersion;
    }
}
