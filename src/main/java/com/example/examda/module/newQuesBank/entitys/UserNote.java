/*
 * Represents a user note on an exam question together with its thread of replies. fromJson copies
 * a flat set of fields and then calls itself on each entry of "replyUserNoteList". Replies can
 * therefore hold replies of their own to any depth, and one call returns the whole thread. The
 * reply list is created in the constructor and grows only through addReplyUserNote.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserNote {
    private String addTime;
    private int diggDownCount;
    private int diggUpCount;
    private String examGrade;
    private String examId;
    private String examTitle;
    private String ip;
    private int isDiggUp;
    private int isMoreNote;
    private int isOneself;
    private String location;
    private String md5;
    private String paperId;
    private String replyContent;
    /**
     * Taken as sent in the JSON and not tied to the size of replyUserNotes: a value of 10 can come
     * with only 3 nested replies.
     */
    private int replyCount;
    private String replyId;
    /**
     * Never null: created empty in the constructor and appended to in JSON order.
     */
    private List<UserNote> replyUserNotes;
    private String replyUserName;
    private String userAvatar;
    private String userId;
    private String userName;
    private String userNoteId;

    public UserNote() {
        this.replyUserNotes = new ArrayList();
    }

    /**
     * json must be non-null. Every string field is read with optString and every int with optInt,
     * so a missing key gives an empty string or 0 and no parsed field is left null.
     */
    public static UserNote fromJson(JSONObject json) {
        UserNote note = new UserNote();
        note.setAddTime(json.optString("addTime"));
        note.setDiggDownCount(json.optInt("diggDownCount"));
        note.setDiggUpCount(json.optInt("diggUpCount"));
        note.setExamGrade(json.optString("examGrade"));
        note.setExamId(json.optString("examId"));
        note.setExamTitle(json.optString("examTitle"));
        note.setIp(json.optString("ip"));
        note.setIsDiggUp(json.optInt("isDiggUp"));
        note.setIsMoreNote(json.optInt("isMoreNote"));
        note.setIsOneself(json.optInt("isOneself"));
        note.setLocation(json.optString("location"));
        note.setPaperId(json.optString("paperId"));
        note.setReplyContent(json.optString("replyContent"));
        note.setReplyCount(json.optInt("replyCount"));
        note.setReplyId(json.optString("replyId"));
        note.setReplyUserName(json.optString("replyUserName"));
        note.setUserAvatar(json.optString("userAvatar"));
        note.setUserId(json.optString("userId"));
        note.setUserName(json.optString("userName"));
        note.setUserNoteId(json.optString("userNoteId"));
        note.setMd5(json.optString("md5"));
        JSONArray array = json.optJSONArray("replyUserNoteList");
        // An absent or empty reply array leaves the list empty rather than null.
        if (array != null && array.length() > 0) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Each element is cast to JSONObject, so every entry must be an object; a thread
                // three levels deep is parsed by three nested calls.
                note.addReplyUserNote(fromJson((JSONObject) array.opt(i)));
            }
        }
        return note;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getAddTime() {
        return this.addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDiggDownCount(int diggDownCount) {
        this.diggDownCount = diggDownCount;
    }

    public int getDiggUpCount() {
        return this.diggUpCount;
    }

    public void setDiggUpCount(int diggUpCount) {
        this.diggUpCount = diggUpCount;
    }

    public void setExamGrade(String examGrade) {
        this.examGrade = examGrade;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsDiggUp() {
        return this.isDiggUp;
    }

    public void setIsDiggUp(int isDiggUp) {
        this.isDiggUp = isDiggUp;
    }

    public void setIsMoreNote(int isMoreNote) {
        this.isMoreNote = isMoreNote;
    }

    public int getIsOneself() {
        return this.isOneself;
    }

    public void setIsOneself(int isOneself) {
        this.isOneself = isOneself;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getReplyContent() {
        return this.replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUserName() {
        return this.replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNoteId() {
        return this.userNoteId;
    }

    public void setUserNoteId(String userNoteId) {
        this.userNoteId = userNoteId;
    }

    /**
     * Returns the live list, so a caller adding to it changes this note's thread.
     */
    public List<UserNote> getReplyUserNotes() {
        return this.replyUserNotes;
    }

    /**
     * Appends at the end without checking for duplicates.
     */
    public void addReplyUserNote(UserNote note) {
        this.replyUserNotes.add(note);
    }
}
