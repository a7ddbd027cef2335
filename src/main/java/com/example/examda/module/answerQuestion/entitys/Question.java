/*
 * Holds one question as parsed from JSON, with its author, class, counters, an optional audio
 * clip, attached images and a list of extra items. fromJson creates and returns a new Question and
 * leaves the instance it is called on alone. It hands nested media to AudioInfo.fromJson and
 * ImageInfo.fromJson. Every scalar, counters and ids included, is kept as a String, so numeric
 * JSON values arrive as their text form and callers must parse them to get numbers. The extra
 * items become OtherItem objects whose untyped slots receive AudioInfo values and ImageInfo lists,
 * which OtherItem's getters cast back.
 */
package com.example.examda.module.answerQuestion.entitys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question {

    private String id;
    private String uid;
    private String addTime;
    private String content;
    private String click;
    private String digg;
    private String answerNum;
    private String otherTitle;
    private String score;
    private String myClassId;
    private String typeId;
    private String myClassName;
    private String types;
    private AudioInfo audio;
    private String classId;
    /**
     * Never null: starts empty and only grows through addImages, and getImages returns this same
     * list.
     */
    private ArrayList<ImageInfo> images = new ArrayList<>();
    private String nickname;
    private String picPath;   //头像
    private String userName;

    /**
     * Same ownership as images: appended by addOthers and returned by reference from getOthers.
     */
    private ArrayList<OtherItem> others = new ArrayList<>();
    private boolean isSelf;

    public boolean isSelf() {
        return this.isSelf;
    }

    public void setSelf(boolean self) {
        this.isSelf = self;
    }

    public Question() {
    }

    /**
     * Missing keys become empty strings through optString; the timestamp and avatar use lowercase
     * "addtime" and "picpath", and the self flag reads "isself" with an explicit false default.
     */
    public Question fromJson(JSONObject jsonObject){
        Question question = new Question();
        question.setId(jsonObject.optString("id"));
        question.setUid(jsonObject.optString("uid"));
        question.setAddTime(jsonObject.optString("addtime"));
        question.setContent(jsonObject.optString("content"));
        question.setClick(jsonObject.optString("click"));
        question.setDigg(jsonObject.optString("digg"));
        question.setAnswerNum(jsonObject.optString("answerNum"));
        question.setOtherTitle(jsonObject.optString("otherTitle"));
        question.setScore(jsonObject.optString("score"));
        question.setTypeId(jsonObject.optString("typeId"));
        question.setTypes(jsonObject.optString("types"));
        question.setClassId(jsonObject.optString("classId"));
        question.setNickname(jsonObject.optString("nickname"));
        question.setPicPath(jsonObject.optString("picpath"));
        question.setUserName(jsonObject.optString("userName"));
        question.setMyClassId(jsonObject.optString("myClassId"));
        question.setMyClassName(jsonObject.optString("myClassName"));
        question.setSelf(jsonObject.optBoolean("isself",false));
        // Only the first element of "audio" is parsed and later ones are ignored; an absent or
        // empty array leaves audio null.
        JSONArray audios = jsonObject.optJSONArray("audio");
        if (audios!=null && audios.length()>0){
            question.setAudio(new AudioInfo().fromJson((JSONObject)audios.opt(0)));
        }
        JSONArray images = jsonObject.optJSONArray("images");
        if (images!=null){
            int size = images.length();
            if (size>0){
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                for (int i=0;i<size;i++){
                    imageInfos.add(new ImageInfo().fromJson((JSONObject)images.opt(i)));
                }
                question.addImages(imageInfos);
            }
        }
        // Each "other" entry yields exactly one OtherItem, even when it has none of font, audio or
        // images, so the list length matches the JSON array and unfilled slots stay null.
        JSONArray others = jsonObject.optJSONArray("other");
        if (others!=null){
            int size = others.length();
            ArrayList<OtherItem> otherItems = new ArrayList<>();
            if (size>0){
                for (int i=0;i<size;i++){
                    JSONObject otherJson = (JSONObject)others.opt(i);
                    OtherItem item= new OtherItem();
                    // Font is parsed as an AudioInfo from the first element of the "font" array,
                    // matching the AudioInfo cast in OtherItem.getFont.
                    JSONArray font = otherJson.optJSONArray("font");
                    if (font != null && font.length()>0){
                       item.setFont(new AudioInfo().fromJson((JSONObject)font.opt(0)));
                    }
                    JSONArray audio = otherJson.optJSONArray("audio");
                    if (audio != null && audio.length()>0){
                        item.setAudio(new AudioInfo().fromJson((JSONObject)audio.opt(0)));
                    }
                    // An item's images are set only when the array is non-empty, so otherwise
                    // getImages on that item returns null rather than an empty list.
                    JSONArray imgs = otherJson.optJSONArray("images");
                    if (imgs != null && imgs.length()>0){
                        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                        for (int j=0;j<imgs.length();j++){
                            imageInfos.add(new ImageInfo().fromJson((JSONObject)imgs.opt(j)));
                        }
                        item.setImages(imageInfos);
                    }
                    otherItems.add(item);
                }
                // Reached only when size is above 0; an empty "other" array changes nothing, the
                // same as a missing one.
                question.addOthers(otherItems);
            }
        }
        return question;
    }

    public ArrayList<OtherItem> getOthers() {
        return others;
    }

    /**
     * Appends, so repeated calls accumulate entries.
     */
    public void addOthers(ArrayList<OtherItem> others) {
        this.others.addAll(others);
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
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


    public void setClick(String click) {
        this.click = click;
    }

    public void setDigg(String digg) {
        this.digg = digg;
    }

    public String getAnswerNum(){
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    /**
     * Returns the "score" value under a different name.
     */
    public String getGrade() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public AudioInfo getAudio() {
        return audio;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public ArrayList<ImageInfo> getImages() {
        return images;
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

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public void setAudio(AudioInfo audio) {
        this.audio = audio;
    }

    public void addImages(ArrayList<ImageInfo> images) {
        this.images.addAll(images);
    }
}
