/*
 * Holds one reply of a review thread, filled from JSON by the static answerList. Unlike
 * AnswerList, it has no nested replies, so parsing stops at one level.
 */
package com.example.examda.entitys;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A reply in a review thread: who wrote it, to whom, and when.
 */
public class ReviewList implements Serializable {
    private String id;
    private String nickname;
    private String toNickname;
    private String content;
    /**
     * Time text as received; it is not parsed into a date.
     */
    private String addTime;

    /**
     * Reads the lowercase keys "nickname" and "toNickname", not the "nickName" and "toNickName"
     * that AnswerList reads; a missing key gives "". The argument must be a non-null JSON object.
     */
    public static ReviewList answerList(JSONObject json) {
        ReviewList review = new ReviewList();
        review.setId(json.optString("id"));
        review.setNickname(json.optString("nickname"));
        review.setToNickname(json.optString("toNickname"));
        review.setContent(json.optString("content"));
        review.setAddTime(json.optString("addTime"));
        return review;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
