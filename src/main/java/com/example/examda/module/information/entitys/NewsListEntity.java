/*
 * Describes one row of a news list as Gson decodes it from a JSON object, with each field named
 * exactly after its key. The int fields ending in Tf, plus specialFlag, are stored as raw numbers
 * with no range checks, so any value the JSON sends is kept. Missing keys leave these ints at 0
 * and the strings null, and a caller cannot tell a missing key from a sent 0.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;

public class NewsListEntity implements Serializable{

    /**
     * Kept fixed so that adding fields does not change the class's serial identity; editing it
     * breaks the reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 2132460698869296244L;

    private String id;      //新闻ID
    
    private String keywords;
    
    private String addDate;
    
    private String classId;
    
    private String title;
    
    private String picPath;
    
    /**
     * Gson fills these int fields from JSON numbers; a JSON true or false under such a key makes
     * the parse fail instead of becoming 1 or 0.
     */
    private int picNewsTf;
    
    private int topicTf;
    
    private int hotTf;
    
    private int reviewNum;
    
    private String subTitle;
    
    private int indexTopTf;
    
    private String summary;
    
    private int videoTf;
    
    private int specialFlag;
    
    private String description;
    
    private String content;
    
    /**
     * Held as one String exactly as the JSON gives it; this class does no splitting or parsing of
     * it.
     */
    private String bigPictures;
    
    private int groupTf;

    /**
     * Expects a single JSON object; passing a JSON array here fails with JsonSyntaxException, so a
     * list of rows needs a list type parsed elsewhere.
     */
    public static NewsListEntity getNewsListEntity(String data){
        Gson gson = new Gson();

        return gson.fromJson(data, NewsListEntity.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPicNewsTf() {
        return picNewsTf;
    }

    public void setPicNewsTf(int picNewsTf) {
        this.picNewsTf = picNewsTf;
    }

    public int getTopicTf() {
        return topicTf;
    }

    public void setTopicTf(int topicTf) {
        this.topicTf = topicTf;
    }

    public int getHotTf() {
        return hotTf;
    }

    public void setHotTf(int hotTf) {
        this.hotTf = hotTf;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIndexTopTf() {
        return indexTopTf;
    }

    public void setIndexTopTf(int indexTopTf) {
        this.indexTopTf = indexTopTf;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getVideoTf() {
        return videoTf;
    }

    public void setVideoTf(int videoTf) {
        this.videoTf = videoTf;
    }

    public int getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(int specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBigPictures() {
        return bigPictures;
    }

    public void setBigPictures(String bigPictures) {
        this.bigPictures = bigPictures;
    }

    public int getGroupTf() {
        return groupTf;
    }

    public void setGroupTf(int groupTf) {
        this.groupTf = groupTf;
    }
}
