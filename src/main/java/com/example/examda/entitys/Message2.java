/*
 * Holds one message parsed from a server JSON object by the static fromJson. Most fields come from
 * top-level keys, but specialFlag and link come from a nested "data" object that may be absent.
 * Because of that, link is the only String field that can still be null after parsing; the others
 * fall back to empty strings.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

/**
 * 消息
 */
public class Message2 {
    private String id;
    private String typeId;
    private String url;
    private String imgUrl;
    private String addTime;
    private String content;
    private String title;
    private String description;
    private int sendType;
    private int types;
    private String messageId;
    /**
     * Filled from the "isRead" key, and false when that key is absent.
     */
    private boolean isRead;

    /**
     * 特殊标签
     */
    private int specialFlag;

    /**
     * Null unless the input had a "data" object; see fromJson.
     */
    private String link;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(int specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public static Message2 fromJson(JSONObject json) {
        Message2 msg = new Message2();
        msg.setId(json.optString("id"));
        msg.setTypeId(json.optString("typeId"));
        msg.setUrl(json.optString("url"));
        msg.setImgUrl(json.optString("imgUrl"));
        msg.setAddTime(json.optString("addTime"));
        msg.setContent(json.optString("content"));
        msg.setTitle(json.optString("title"));
        msg.setDescription(json.optString("description"));
        msg.setSendType(json.optInt("sendType"));
        msg.setTypes(json.optInt("types"));
        msg.setMessageId(json.optString("messageId"));
        msg.setRead(json.optBoolean("isRead"));
        // optJSONObject returns null when "data" is missing or is not an object. The block is then
        // skipped, so specialFlag stays 0 and link stays null. Example: {"data":{"specialFlag":1}}
        // gives specialFlag 1 and link "", because optString on the nested object still applies
        // its fallback.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            msg.setSpecialFlag(data.optInt("specialFlag"));
            msg.setLink(data.optString("link"));
        }
        return msg;
    }
}
