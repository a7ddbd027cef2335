/*
 * Represents one review with its replies, parsed from a JSON object by fromJson. Scalar keys are
 * copied as text through the setters. Each element of the optional "reviewList" array is then
 * parsed by the same method and added as a reply, so nested reply chains become a tree of Review
 * objects.
 */
package com.example.examda.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Review {
	private String id;
	private String title;
	private String newsId;
	private String content;
	private String userId;
	private String addTime;
	private String ip;
	private String isv;
	private String audit;
	private String doMain;
	private String toWho;
	/**
	 * Stored as raw text; unlike CourseInfo, no attempt is made to parse it as JSON.
	 */
	private String location;
	private String digg;
	private String newsTitle;
	private String toUserName;
	private String picPath;
	/**
	 * Starts empty, so a review without "reviewList" keeps an empty list, never null.
	 */
	private List<Review> replies = new ArrayList<Review>();

	/**
	 * Returns the live list, so changes by callers alter this review's replies.
	 */
	public List<Review> getReplies() {
		return replies;
	}

	public void addReply(Review reply) {
		replies.add(reply);
	}

	public static Review fromJson(JSONObject json) {
		Review review = new Review();
		review.setId(json.optString("id"));
		review.setTitle(json.optString("title"));
		// Reads "newsID" here and "userID" below with capital letters; the keys are
		// case-sensitive.
		review.setNewsId(json.optString("newsID"));
		review.setContent(json.optString("content"));
		review.setUserId(json.optString("userID"));
		review.setAddTime(json.optString("addTime"));
		review.setIp(json.optString("ip"));
		review.setIsv(json.optString("isv"));
		review.setAudit(json.optString("audit"));
		review.setDoMain(json.optString("doMain"));
		review.setToWho(json.optString("toWho"));
		review.setLocation(json.optString("location"));
		review.setDigg(json.optString("digg"));
		review.setNewsTitle(json.optString("newsTitle"));
		review.setToUserName(json.optString("toUserName"));
		review.setPicPath(json.optString("picPath"));

		// Null when "reviewList" is absent or not an array, which skips the loop.
		JSONArray array = json.optJSONArray("reviewList");
		if (array != null && array.length() > 0)
			for (int i = 0; i < array.length(); i++) {
				// Recursion has no depth limit beyond the call stack; a non-object element throws
				// ClassCastException, and the whole review fails to parse.
				review.addReply(fromJson((JSONObject) array.opt(i)));
			}
		return review;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setIsv(String isv) {
		this.isv = isv;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public void setDoMain(String doMain) {
		this.doMain = doMain;
	}

	public String getToWho() {
		return toWho;
	}

	public void setToWho(String toWho) {
		this.toWho = toWho;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setDigg(String digg) {
		this.digg = digg;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

}
