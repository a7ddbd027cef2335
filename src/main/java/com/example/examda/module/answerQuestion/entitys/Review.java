/*
 * Holds one review, the kind Answer keeps in its reviews list, with author and addressee details,
 * an optional audio clip and images. fromJson builds a new Review from a JSON object and returns
 * it without touching the receiver. It hands nested media to AudioInfo.fromJson and
 * ImageInfo.fromJson. The isSelected and isExpanded flags are not filled from JSON; they start
 * false and change only through their setters. Several parsed fields, such as ip, location and
 * audit, have setters but no getters here.
 */
package com.example.examda.module.answerQuestion.entitys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Review {

    private int id;
    private String addTime;
    private int audit;
    private int checkTf;
    private String content;
    private String ip;
    private int agreeNum;
    private String location;
    private int newsId;
    private int toWho;
    private int typeId;
    private int types;
    private String username;
    private String toUserName;
    private int uid;
    private String nickname;
    private int toUid;
    private String toNickname;
    private AudioInfo audio;
    private boolean isSelected;
    /**
     * Created empty and only appended to by addImages, so it is never null; getImages returns the
     * list itself.
     */
    private ArrayList<ImageInfo> images = new ArrayList<>();
    private boolean isExpanded = false;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Absent keys give 0 or an empty string; the timestamp key here is camel-case "addTime" where
     * Answer and Question read "addtime", and the author name key is lowercase "username" where
     * Answer reads "userName".
     */
    public Review  fromJson(JSONObject jsonObject){
        Review review = new Review();
        review.setId(jsonObject.optInt("id"));
        review.setAddTime(jsonObject.optString("addTime"));
        review.setAudit(jsonObject.optInt("audit"));
        review.setCheckTf(jsonObject.optInt("checkTf"));
        review.setContent(jsonObject.optString("content"));
        review.setIp(jsonObject.optString("ip"));
        review.setAgreeNum(jsonObject.optInt("agreeNum"));
        review.setLocation(jsonObject.optString("location"));
        review.setNewsId(jsonObject.optInt("newsId"));
        review.setToWho(jsonObject.optInt("toWho"));
        review.setTypeId(jsonObject.optInt("typeId"));
        review.setTypes(jsonObject.optInt("types"));
        review.setUsername(jsonObject.optString("username"));
        review.setToUserName(jsonObject.optString("toUserName"));
        review.setUid(jsonObject.optInt("uid"));
        review.setNickname(jsonObject.optString("nickname"));
        review.setToUid(jsonObject.optInt("toUid"));
        review.setToNickname(jsonObject.optString("toNickname"));
        // Only the first entry of "audio" is used; a missing or empty array leaves audio null.
        JSONArray audios = jsonObject.optJSONArray("audio");
        if (audios!=null && audios.length()>0){
            review.setAudio(new AudioInfo().fromJson((JSONObject) audios.opt(0)));
        }
        // Images keep JSON array order; each element must be a JSON object or the cast throws
        // ClassCastException.
        JSONArray images = jsonObject.optJSONArray("images");
        if (images!=null){
            int size = images.length();
            if (size>0){
                ArrayList<ImageInfo> imageList = new ArrayList<>();
                for (int i=0;i<size;i++){
                    imageList.add(new ImageInfo().fromJson((JSONObject)images.opt(i)));
                }
                review.addImages(imageList);
            }
        }
        return review;
    }
    public Review() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public void setCheckTf(int checkTf) {
        this.checkTf = checkTf;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getAgreeNum() {
        return agreeNum;
    }

    public void setAgreeNum(int agreeNum) {
        this.agreeNum = agreeNum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setToWho(int toWho) {
        this.toWho = toWho;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    /**
     * Returns null when the JSON had no audio entry.
     */
    public AudioInfo getAudio() {
        return audio;
    }

    public void setAudio(AudioInfo audio) {
        this.audio = audio;
    }

    public ArrayList<ImageInfo> getImages() {
        return images;
    }

    /**
     * Appends to the existing list, so calling it after fromJson adds to the parsed images instead
     * of replacing them.
     */
    public void addImages(ArrayList<ImageInfo> images) {
        this.images.addAll(images);
    }
}
