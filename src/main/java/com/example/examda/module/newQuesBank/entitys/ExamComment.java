/*
 * Holds one comment on an exam question, built by fromJson from a flat JSON object with no nested
 * lists. Every field is read with an opt method, so a missing string key gives an empty string and
 * a missing numeric key gives 0, never an exception.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class ExamComment {
    private String addDate;
    private String avatar;
    private String content;
    private int diggDown;
    private int diggUp;
    private int examRank;
    private String examId;
    private String id;
    private String md5;
    private String nickName;
    private String paperId;
    /**
     * Filled by fromJson from the "replayUserName" key.
     */
    private String replyUserName;
    /**
     * Taken from the "replyCount" key as sent; nothing in this class counts replies.
     */
    private int replyCount;
    private String source;
    private String topicId;
    /**
     * Filled from the "eType" key, not "type".
     */
    private int type;
    private String userId;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExamId() {
        return this.examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setDiggUp(int diggUp) {
        this.diggUp = diggUp;
    }

    public void setDiggDown(int diggDown) {
        this.diggDown = diggDown;
    }

    public String getReplyUserName() {
        return this.replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getDiggUp() {
        return this.diggUp;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setExamRank(int examRank) {
        this.examRank = examRank;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return this.source;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getAddDate() {
        return this.addDate;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * json must be non-null. Numeric fields go through optInt, so a number sent as text such as
     * "12" still becomes 12, while text that is not a number gives 0. Each key maps to its
     * like-named field except type and replyUserName.
     */
    public static ExamComment fromJson(JSONObject json) {
        ExamComment comment = new ExamComment();
        comment.setAddDate(json.optString("addDate"));
        comment.setAvatar(json.optString("avatar"));
        comment.setContent(json.optString("content"));
        comment.setDiggUp(json.optInt("diggUp"));
        comment.setType(json.optInt("eType"));
        comment.setExamId(json.optString("examId"));
        comment.setId(json.optString("id"));
        comment.setNickName(json.optString("nickName"));
        comment.setReplyUserName(json.optString("replayUserName"));
        comment.setSource(json.optString("source"));
        comment.setDiggDown(json.optInt("diggDown"));
        comment.setExamRank(json.optInt("examRank"));
        comment.setMd5(json.optString("md5"));
        comment.setPaperId(json.optString("paperId"));
        comment.setUserId(json.optString("userId"));
        comment.setTopicId(json.optString("topicId"));
        comment.setReplyCount(json.optInt("replyCount"));
        comment.setMd5(json.optString("md5"));
        return comment;
    }
}
