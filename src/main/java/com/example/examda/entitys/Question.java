/*
 * Holds one question entry parsed from a server JSON object by the static fromJson, which maps
 * keys to fields through the setters. Some keys are lowercase or named differently from their
 * fields: picPath comes from "picpath", addTime from "addtime" and asked from "isAsk". Renaming a
 * field therefore does not change which key is read.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

/**
 * 问题对象
 *
 */
public class Question {
    private String id;
    private String picPath;
    private String nickname;
    private String addTime;
    private String content;
    private int answerNum;
    private String otherTitle;

    /**
     * The explicit false matches the language default, and fromJson overwrites it from "isAsk" in
     * any case.
     */
    private boolean asked = false;

    private boolean answered;

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public void setAsked(boolean asked) {
        this.asked = asked;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public static Question fromJson(JSONObject json) {
        Question item = new Question();
        item.setId(json.optString("id"));
        item.setPicPath(json.optString("picpath"));
        item.setOtherTitle(json.optString("otherTitle"));
        item.setNickname(json.optString("nickname"));
        item.setAddTime(json.optString("addtime"));
        item.setContent(json.optString("content"));
        // answerNum falls back to 0 when the key is absent or not numeric, so a value of 0 alone
        // does not show that there are no answers.
        item.setAnswerNum(json.optInt("answerNum"));
        item.setAsked(json.optBoolean("isAsk"));
        item.setAnswered(json.optBoolean("isAnswered"));
        return item;
    }
}
