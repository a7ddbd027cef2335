/*
 * Represents one article record parsed from a flat JSON object by fromJson, which copies each key
 * into the matching field through its setter. The TF flags and specialFlag are read as ints that
 * default to 0. Every other value, including reviewNum and digg, is kept as text that is "" when
 * absent. flagged is never read from JSON and changes only through setFlagged.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class News {
	private String newsId;
	private String title;
	private String subTitle;
	private String classId;
	private String did;
	private String content;
	private String summary;
	private String addDate;
	private String author;
	private String editer;
	private int picNewsTf;
	private String picPath;
	private int indexTopTf;
	private String doMain;
	private String keywords;
	private String description;
	private int topicTf;
	private int hotTf;
	/**
	 * Kept as a String, unlike the int review count in CourseInfo, so a value such as "12" is
	 * stored as text and never parsed.
	 */
	private String reviewNum;
	private String relationNewsId;
	private int videoTf;
	private String classTagId;
	private String digg;
	private String weekly;
	private String specialNewsId;
	private String examTimeId;
	private String examStep;
	private int specialFlag;
	private String groupTf;
	private String collectTime;
	private String bigPictures;
	/**
	 * fromJson leaves this false for every parsed item.
	 */
	private boolean flagged;

	public boolean isFlagged() {
		return flagged;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * No validation is done; a JSON object with none of the expected keys still yields a News
	 * whose strings are all "" and whose ints are all 0.
	 */
	public static News fromJson(JSONObject json) {
		News news = new News();
		// Reads "newsId", whereas CourseInfo and Review read "newsID"; keys are case-sensitive.
		news.setNewsId(json.optString("newsId"));
		news.setTitle(json.optString("title"));
		news.setSubTitle(json.optString("subTitle"));
		// Reads "classID" with capital letters, while other entities read "classId"; a payload
		// using the lower-case key leaves classId empty.
		news.setClassId(json.optString("classID"));
		news.setDid(json.optString("did"));
		news.setContent(json.optString("content"));
		news.setSummary(json.optString("summary"));
		news.setAddDate(json.optString("addDate"));
		news.setAuthor(json.optString("author"));
		news.setEditer(json.optString("editer"));
		// The TF values go through optInt, so a missing key or a non-numeric value gives 0.
		news.setPicNewsTf(json.optInt("picNewsTF"));
		news.setPicPath(json.optString("picPath"));
		news.setIndexTopTf(json.optInt("indexTopTF"));
		news.setDoMain(json.optString("doMain"));
		news.setKeywords(json.optString("keywords"));
		news.setDescription(json.optString("description"));
		news.setTopicTf(json.optInt("topicTF"));
		news.setHotTf(json.optInt("hotTF"));
		news.setReviewNum(json.optString("reviewNum"));
		news.setRelationNewsId(json.optString("relationNewsId"));
		news.setVideoTf(json.optInt("videoTF"));
		news.setClassTagId(json.optString("classTagId"));
		// digg is text here but an int in Note, so the same kind of count is typed differently per
		// entity.
		news.setDigg(json.optString("digg"));
		news.setWeekly(json.optString("weekly"));
		news.setSpecialNewsId(json.optString("specialNewsId"));
		news.setExamTimeId(json.optString("examTimeId"));
		news.setExamStep(json.optString("examStep"));
		news.setSpecialFlag(json.optInt("specialFlag"));
		// groupTf is read with optString, not optInt, so unlike the other TF values it stays text.
		news.setGroupTf(json.optString("groupTf"));
		news.setBigPictures(json.optString("bigPictures"));
		// collectTime is read like any other field and is "" when the payload has no "collectTime"
		// key.
		news.setCollectTime(json.optString("collectTime"));
		return news;
	}

	public void setPicNewsTf(int picNewsTf) {
		this.picNewsTf = picNewsTf;
	}

	public int getIndexTopTf() {
		return indexTopTf;
	}

	public void setIndexTopTf(int indexTopTf) {
		this.indexTopTf = indexTopTf;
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

	public void setVideoTf(int videoTf) {
		this.videoTf = videoTf;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setEditer(String editer) {
		this.editer = editer;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setDoMain(String doMain) {
		this.doMain = doMain;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setReviewNum(String reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setRelationNewsId(String relationNewsId) {
		this.relationNewsId = relationNewsId;
	}

	public void setClassTagId(String classTagId) {
		this.classTagId = classTagId;
	}

	public void setDigg(String digg) {
		this.digg = digg;
	}

	public void setWeekly(String weekly) {
		this.weekly = weekly;
	}

	public void setSpecialNewsId(String specialNewsId) {
		this.specialNewsId = specialNewsId;
	}

	public void setExamTimeId(String examTimeId) {
		this.examTimeId = examTimeId;
	}

	public void setExamStep(String examStep) {
		this.examStep = examStep;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}

	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}

	public void setGroupTf(String groupTf) {
		this.groupTf = groupTf;
	}

	public void setBigPictures(String bigPictures) {
		this.bigPictures = bigPictures;
	}
}
