/*
 * Holds one push message as plain fields with a getter and setter each; nothing here parses or
 * checks them, so the strings stay null and the ints stay 0 until set.
 */
package com.example.examda.entitys;

/**
 * A push message: type, text, the id and links it opens ("typeId", "url", "link").
 */
public class PushData {
    /**
     * type, specialFlag and zuheTf are ints, and their values are stored without range checks.
     */
    private int type;
    private String content;
    private String id;
    /**
     * url and linkUrl are independent fields; setting one leaves the other unchanged.
     */
    private String url;
    private int specialFlag;
    private String linkUrl;
    private int zuheTf;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(int specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getZuheTf() {
        return zuheTf;
    }

    public void setZuheTf(int zuheTf) {
        this.zuheTf = zuheTf;
    }
}
