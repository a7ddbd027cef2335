/*
 * Holds one answer to a question as parsed from a JSON object, with its author details, an
 * optional audio clip, attached images and the reviews posted under it. A caller calls fromJson on
 * any instance, often a fresh one. That call builds and returns a new populated Answer and leaves
 * the receiver untouched. Nested JSON arrays become AudioInfo, ImageInfo and Review objects
 * through their own fromJson methods. The isSelected and isOpen flags are not filled from JSON;
 * they start false and change only through their setters.
 */
package com.example.examda.module.answerQuestion.entitys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Answer {

    private int id;
    private int askId;
    private String content;
    private String addTime;
    private int checkTf;
    private int digg;
    private boolean teacherTf;
    private int uid;
    private int replyCount;
    private String nickname;
    private String picPath;   //头像
    private String userName;
    private AudioInfo audio;
    /**
     * Starts empty and is only appended to by addImages, so it is never null; getImages hands out
     * this same list, so changes made through it show up on the answer.
     */
    private ArrayList<ImageInfo> images = new ArrayList<>();
    private int isSelf;
    private int isGood;
    /**
     * Same ownership as images: created empty, grown through addReviews and returned by reference
     * from getReviews.
     */
    private ArrayList<Review> reviews = new ArrayList<>();
    private boolean isSelected;
    private boolean isOpen = false;

    public boolean isOpen() {
        return isOpen;
    }

    public Answer() {
    }

    /**
     * Appends rather than replaces, so calling it twice keeps both batches; passing null makes
     * addAll throw a NullPointerException.
     */
    public void addImages(ArrayList<ImageInfo> images){
        this.images.addAll(images);
    }

    /**
     * Reads every field with the opt accessors, so a missing or mistyped key leaves 0, false or an
     * empty string instead of throwing; the timestamp and avatar keys are the lowercase "addtime"
     * and "picpath".
     */
    public Answer fromJson(JSONObject jsonObject){
        Answer answer = new Answer();
        answer.setId(jsonObject.optInt("id"));
        answer.setAskId(jsonObject.optInt("askId"));
        answer.setContent(jsonObject.optString("content"));
        answer.setAddTime(jsonObject.optString("addtime"));
        answer.setCheckTf(jsonObject.optInt("checkTf"));
        answer.setDigg(jsonObject.optInt("digg"));
        answer.setTeacherTf(jsonObject.optBoolean("teacherTf"));
        answer.setUid(jsonObject.optInt("uid"));
        answer.setReplyCount(jsonObject.optInt("replyCount"));
        answer.setNickname(jsonObject.optString("nickname"));
        answer.setPicPath(jsonObject.optString("picpath"));
        answer.setUserName(jsonObject.optString("userName"));
        // optJSONArray yields null when "audio" is absent or not an array, in which case audio
        // stays null and getAudio returns null.
        JSONArray audios = jsonObject.optJSONArray("audio");
        if (audios!=null){
            int size = audios.length();
            if (size>0){
                for (int i=0;i<size;i++){
                    answer.setAudio(new AudioInfo().fromJson((JSONObject)audios.opt(0)));
                }
            }
        }
        // Images are appended in array order, and an absent or empty array leaves the list empty;
        // each element is cast to JSONObject, so an element of another type raises
        // ClassCastException.
        JSONArray images = jsonObject.optJSONArray("images");
        if (images!=null){
            int size = images.length();
            if (size>0){
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                for (int i=0;i<size;i++){
                    imageInfos.add(new ImageInfo().fromJson((JSONObject)images.opt(i)));
                }
                answer.addImages(imageInfos);
            }
        }
        answer.setIsSelf(jsonObject.optInt("isSelf"));
        answer.setIsGood(jsonObject.optInt("isGood"));
        // An empty reviews array still reaches addReviews, but appending nothing leaves reviews
        // empty, the same outcome as a missing array.
        JSONArray reviews = jsonObject.optJSONArray("reviews");
        if (reviews!=null){
            int size = reviews.length();
            ArrayList<Review> reviewList = new ArrayList<>();
            if (size>0){
                for(int i=0;i<size;i++){
                    reviewList.add(new Review().fromJson((JSONObject)reviews.opt(i)));

                }
            }
            answer.addReviews(reviewList);
        }
        return answer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAskId(int askId) {
        this.askId = askId;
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

    public void setCheckTf(int checkTf) {
        this.checkTf = checkTf;
    }

    public int getDigg() {
        return digg;
    }

    public void setDigg(int digg) {
        this.digg = digg;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setTeacherTf(boolean teacherTf) {
        this.teacherTf = teacherTf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public AudioInfo getAudio() {
        return audio;
    }

    public ArrayList<ImageInfo> getImages() {
        return images;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public ArrayList<Review> getReviews() {
        return reviews;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setAudio(AudioInfo audio) {
        this.audio = audio;
    }

    public void addReviews(ArrayList<Review> reviews) {
        this.reviews.addAll(reviews);
    }
}
