/*
 * Parses a comment tree from JSON. fromJson copies each scalar key into its field, then parses the
 * nested "reviews" and "lables" arrays with the same factory. Every result from both arrays goes
 * into one children list. A null input is swapped for an empty object, so it yields a Review with
 * default values instead of failing.
 */
package com.example.examda.module.newlesson.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Review {

	private String id; //评论ID
	private String content; //评论内容
	private String ip;
	private String location;
	private int agreeNum;  //点赞
	private String uid;
	private String nickname;
	private String types;  
	private String typeId; 
	/**
	 * Filled from the key "userName", while username below is filled from "username". JSON keys
	 * are case-sensitive, so the two fields hold separate values and either may stay empty.
	 */
	private String userName;
	private String title;
	private String addDate;
	private int scores;
	private int spNum;
	private String picpath;
	private String reviewTypeId;
	private boolean delTf;
	private int istop;
	private String myClassId; //班ID
	private String myClassName; 
	private int fromweb; //评论来源
	private String newsId;   
	private String username; 
	private String addTime;
	private String audit;  
	private String toWho;  //回复人
	private String checkTf; 
	private String toUid;
	private String toUserName;
	private String toNickname;
	private String lableName;  
	private int diggCount;
	private String courseTablesName;
	private boolean isAgree;
	
	/**
	 * Replies from "reviews" come first, then entries from "lables". The list starts empty, so
	 * getChildren never returns null.
	 */
	private List<Review> children = new ArrayList<Review>();
	
	/**
	 * A null json is replaced with an empty JSONObject. The result has every string field "",
	 * every int 0 and every boolean false, with no children.
	 */
	public static Review fromJson(JSONObject json){
		if(json == null){
			json = new JSONObject();
		}
		
		Review r = new Review();
		r.setId(json.optString("id"));
		r.setContent(json.optString("content"));
		r.setIp(json.optString("ip"));
		r.setLocation(json.optString("location"));
		r.setAgreeNum(json.optInt("agreeNum"));
		r.setUid(json.optString("uid"));
		r.setNickname(json.optString("nickname"));
		r.setTypes(json.optString("types"));
		r.setTypeId(json.optString("typeId"));
		r.setUserName(json.optString("userName"));
		r.setTitle(json.optString("title"));
		r.setAddDate(json.optString("addDate"));
		r.setScores(json.optInt("scores"));
		r.setSpNum(json.optInt("spNum"));
		r.setPicpath(json.optString("picpath"));
		r.setReviewTypeId(json.optString("reviewTypeId"));
		// Boolean flags use optBoolean and are false when the key is absent. Integer fields such
		// as scores and spNum are 0 in that case.
		r.setDelTf(json.optBoolean("delTf"));
		r.setIstop(json.optInt("istop"));
		r.setMyClassId(json.optString("myClassId"));
		r.setMyClassName(json.optString("myClassName"));
		r.setFromweb(json.optInt("fromweb"));
		r.setNewsId(json.optString("newsId"));
		r.setUsername(json.optString("username"));
		r.setAddTime(json.optString("addTime"));
		r.setAudit(json.optString("audit"));
		r.setToWho(json.optString("toWho"));
		r.setCheckTf(json.optString("checkTf"));
		r.setToUid(json.optString("toUid"));
		r.setToUserName(json.optString("toUserName"));
		r.setToNickname(json.optString("toNickname"));
		r.setLableName(json.optString("lableName"));
		r.setDiggCount(json.optInt("diggCount"));
		r.setCourseTablesName(json.optString("courseTablesName"));
		r.setIsAgree(json.optBoolean("isAgree"));
		
		// For example, 2 replies and 1 label give children of size 3, with the label at index 2.
		// Each child goes through this same method, so nested replies form a tree as deep as the
		// JSON.
		JSONArray reviews = json.optJSONArray("reviews");
		if(reviews!=null){
			for(int i=0;i<reviews.length();i++){
				// The cast requires each array item to be a JSON object.
				JSONObject obj = (JSONObject) reviews.opt(i);
				r.addChild(Review.fromJson(obj));
			}
		}
		
		// Label entries are parsed as full Review objects and mixed into the same children list as
		// replies. A caller can tell them apart by which fields are filled, such as lableName.
		JSONArray lables = json.optJSONArray("lables");
		if(lables!=null){
			for(int i=0;i<lables.length();i++){
				JSONObject obj = (JSONObject) lables.opt(i);
				r.addChild(Review.fromJson(obj));
			}
		}
		
		return r;
	}
	
	public int getFromweb() {
		return fromweb;
	}

	public void setFromweb(int fromweb) {
		this.fromweb = fromweb;
	}

	public boolean getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(boolean isAgree) {
		this.isAgree = isAgree;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setLocation(String location) {
		this.location = location;
	}

	public int getAgreeNum() {
		return agreeNum;
	}

	public void setAgreeNum(int agreeNum) {
		this.agreeNum = agreeNum;
	}


	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setTypes(String types) {
		this.types = types;
	}


	public String getPicpath() {
		return picpath;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}


	/**
	 * Live list: adding through addChild or through this reference changes the same tree.
	 */
	public List<Review> getChildren() {
		return children;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getToNickname() {
		return toNickname;
	}
	public void setTitle(String title) {
		this.title = title;
	}


	public String getLableName() {
		return lableName;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getDiggCount() {
		return diggCount;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}

	public void setSpNum(int spNum) {
		this.spNum = spNum;
	}

	public String getCourseTablesName() {
		return courseTablesName;
	}

	public void setReviewTypeId(String reviewTypeId) {
		this.reviewTypeId = reviewTypeId;
	}

	public void setDelTf(boolean delTf) {
		this.delTf = delTf;
	}

	public void setIstop(int istop) {
		this.istop = istop;
	}

	public void addChild(Review r) {
		this.children.add(r);
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public void setToWho(String toWho) {
		this.toWho = toWho;
	}

	public void setCheckTf(String checkTf) {
		this.checkTf = checkTf;
	}

	public void setToUid(String toUid) {
		this.toUid = toUid;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	public void setLableName(String lableName) {
		this.lableName = lableName;
	}

	public void setDiggCount(int diggCount) {
		this.diggCount = diggCount;
	}

	public void setCourseTablesName(String courseTablesName) {
		this.courseTablesName = courseTablesName;
	}
}
