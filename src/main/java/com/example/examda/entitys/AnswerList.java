/*
 * Holds one answer or comment and, in reivews, its replies as further AnswerList objects, so a
 * thread forms a tree. answerList builds the whole tree from JSON by calling itself for each entry
 * of "reivews", and the getters and setters then read or change single fields. Two setAgree
 * overloads write different fields, chosen by argument type.
 */
package com.example.examda.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An answer or comment of a course or question, with its replies.
 */
public class AnswerList implements Serializable {
    private String id;
    private String nickName;
    private String avatar;
    private String content;
    private String date;
    private String from;
    /**
     * Count written by setAgree(int) and read by getAgree; it is separate from the isAgree flag.
     */
    private int agree;
    /**
     * Flag written by setAgree(boolean) and read by isAgree().
     */
    private boolean isAgree;
    private boolean revert;
    private int ifDigg;
    private int diggCount;
    private int reviewCount;
    /**
     * Replies; null on an object made with new until setReivews is called, never null from
     * answerList.
     */
    private List<AnswerList> reivews;
    private String toNickName;
    private String lableName;
    private int types;

    /** Number of agrees. */
    public void setAgree(int agree) {
        this.agree = agree;
    }

    /** Whether the user has agreed. */
    public void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    /** An answer or comment, with its replies under "reivews". */
    public static AnswerList answerList(JSONObject json) {
        // Missing keys read as defaults: optString gives "", optInt 0 and optBoolean false, so no
        // String field set here is left null.
        AnswerList answer = new AnswerList();
        answer.setId(json.optString("id"));
        answer.setNickName(json.optString("nickName"));
        answer.setAvatar(json.optString("avatar"));
        answer.setContent(json.optString("content"));
        answer.setDate(json.optString("date"));
        answer.setFrom(json.optString("from"));
        // optInt and optBoolean pick the overload: the int call sets the count and the boolean
        // call sets the isAgree flag, so passing the other type would write the other field.
        answer.setAgree(json.optInt("agree"));
        answer.setAgree(json.optBoolean("isAgree"));
        answer.setRevert(json.optBoolean("revert"));
        answer.setIfDigg(json.optInt("ifDigg"));
        answer.setDiggCount(json.optInt("diggCount"));
        answer.setReviewCount(json.optInt("reviewCount"));
        answer.setToNickName(json.optString("toNickName"));
        answer.setLableName(json.optString("lableName"));
        answer.setTypes(json.optInt("types"));
        List<AnswerList> reviews = new ArrayList<AnswerList>();
        // Each entry is parsed by this same method, so replies of replies are read to any depth
        // the JSON has. Every entry must be a JSON object, since optJSONObject gives null
        // otherwise and this method reads from its argument at once.
        JSONArray array = json.optJSONArray("reivews");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                reviews.add(answerList(array.optJSONObject(i)));
            }
        }
        // The list is set even when empty, so callers can iterate getReivews on parsed answers
        // without a null check.
        answer.setReivews(reviews);
        return answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getAgree() {
        return agree;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public boolean isRevert() {
        return revert;
    }

    public void setRevert(boolean revert) {
        this.revert = revert;
    }

    public int getIfDigg() {
        return ifDigg;
    }

    public void setIfDigg(int ifDigg) {
        this.ifDigg = ifDigg;
    }

    public int getDiggCount() {
        return diggCount;
    }

    public void setDiggCount(int diggCount) {
        this.diggCount = diggCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public List<AnswerList> getReivews() {
        return reivews;
    }

    public void setReivews(List<AnswerList> reivews) {
        this.reivews = reivews;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
