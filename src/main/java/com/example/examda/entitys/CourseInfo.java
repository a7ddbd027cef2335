/*
 * Models a course or news item parsed from a JSON object, including a nested list of child items
 * of the same type and an optional "location" object. fromJson fills every field through the
 * setters and recurses into "newsList", so one call builds the whole tree. Only after that does it
 * copy type and data out of the parsed location. Missing keys never throw: through org.json's opt
 * methods, strings default to "" and numbers to 0. The last three getters expose myClassName,
 * courseNum and coverpic under other names.
 */
package com.example.examda.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseInfo {
	private String id;
	private String newsId;
	private String addDate;
	private String title;
	private String subTitle;
	private String classId;
	private String classRef;
	private String content;
	private String summary;
	private int picNewsTf;
	private String picPath;
	private String classKey;
	private int videoTf;
	private int reviewNum;
	private int orderId;
	private int hotTf;
	private int indexTopTf;
	private String bigPictures;
	private String linkId;
	private int topicTf;
	private String examCommonInfoUrl;
	/**
	 * Starts empty and is filled only through addNews, so a parsed item with no "newsList" key
	 * still returns an empty list, never null.
	 */
	private List<CourseInfo> newsList = new ArrayList<CourseInfo>();
	private boolean tips;
	private int local;
	/**
	 * type and data come only from the nested "location" JSON; they keep 0 and null when it is
	 * absent or cannot be parsed.
	 */
	private int type;
	private String data;
	private String courseId;
	private String bzId;
	private String childCid;
	private String city;
	private String fsClassId;
	private String myClassName;
	private String myClassId;
	private String courseNum;
	private String teacher;
	private String coverpic;
	private int specialFlag;
	private String url;

	public static CourseInfo fromJson(JSONObject json) {
		CourseInfo info = new CourseInfo();
		info.setId(json.optString("id"));
		info.setAddDate(json.optString("addDate"));
		info.setBigPictures(json.optString("bigPictures"));
		info.setLinkId(json.optString("linkId"));
		info.setMyClassName(json.optString("myClassName"));
		info.setExamCommonInfoUrl(json.optString("examCommonInfoURL"));
		info.setMyClassId(json.optString("myClassId"));
		info.setTeacher(json.optString("teacher"));
		info.setCourseNum(json.optString("courseNum"));
		info.setTips(json.optBoolean("tips"));
		info.setCourseId(json.optString("courseId"));
		info.setCoverpic(json.optString("coverpic"));
		// classRef and classId (set further down) both read "classId", while classKey reads
		// "classID"; JSON keys are case-sensitive, so these are two separate source values.
		info.setClassRef(json.optString("classId"));
		info.setBzId(json.optString("bzId"));
		info.setChildCid(json.optString("childCid"));
		info.setCity(json.optString("city"));
		info.setFsClassId(json.optString("fsClassId"));
		info.setContent(json.optString("content"));
		info.setClassKey(json.optString("classID"));
		info.setTitle(json.optString("title"));
		info.setPicPath(json.optString("picPath"));
		info.setTopicTf(json.optInt("topicTF"));
		info.setHotTf(json.optInt("hotTF"));
		info.setReviewNum(json.optInt("reviewNum"));
		info.setOrderId(json.optInt("orderId"));
		info.setIndexTopTf(json.optInt("indexTopTF"));
		info.setVideoTf(json.optInt("videoTF"));
		info.setPicNewsTf(json.optInt("picNewsTF"));
		info.setSubTitle(json.optString("subTitle"));
		info.setSummary(json.optString("summary"));
		info.setUrl(json.optString("url"));
		info.setClassId(json.optString("classId"));
		info.setNewsId(json.optString("newsID"));
		info.setSpecialFlag(json.optInt("specialFlag"));
		info.setLocal(json.optInt("local"));
		// optString returns the value's text, so "location" may arrive either as a nested object
		// or as a JSON-encoded string; both are parsed again below. A missing key yields "" and
		// skips parsing.
		String loc = json.optString("location");
		JSONObject location = null;
		if (!loc.equals("")) {
			try {
				location = new JSONObject(loc);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A missing or non-array "newsList" gives null here, which leaves the child list empty.
		JSONArray array = json.optJSONArray("newsList");
		if (array != null && array.length() > 0)
			for (int i = 0; i < array.length(); i++) {
				// Each element must be a JSON object; anything else throws ClassCastException and
				// aborts the whole parse. Children are parsed by this same method, so nesting
				// depth is limited only by the call stack.
				info.addNews(fromJson((JSONObject) array.opt(i)));
			}
		// For a location of {"type":2,"data":"x"} this sets type 2 and data "x"; a location
		// without "type" gives 0.
		if (location != null) {
			info.setType(location.optInt("type"));
			info.setData(location.optString("data"));
		}
		return info;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setBigPictures(String bigPictures) {
		this.bigPictures = bigPictures;
	}

	public String getExamCommonInfoUrl() {
		return examCommonInfoUrl;
	}

	public void setExamCommonInfoUrl(String examCommonInfoUrl) {
		this.examCommonInfoUrl = examCommonInfoUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTips(boolean tips) {
		this.tips = tips;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}

	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setClassKey(String classKey) {
		this.classKey = classKey;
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

	public void setPicNewsTf(int picNewsTf) {
		this.picNewsTf = picNewsTf;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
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

	public void setReviewNum(int reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setIndexTopTf(int indexTopTf) {
		this.indexTopTf = indexTopTf;
	}

	public int getVideoTf() {
		return videoTf;
	}

	public void setVideoTf(int videoTf) {
		this.videoTf = videoTf;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setLocal(int local) {
		this.local = local;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setClassRef(String classRef) {
		this.classRef = classRef;
	}

	public String getFsClassId() {
		return fsClassId;
	}

	public void setFsClassId(String fsClassId) {
		this.fsClassId = fsClassId;
	}

	public String getChildCid() {
		return childCid;
	}

	public void setChildCid(String childCid) {
		this.childCid = childCid;
	}

	public String getBzId() {
		return bzId;
	}

	public void setBzId(String bzId) {
		this.bzId = bzId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the live list, so callers that add to or clear it change this item's children
	 * directly.
	 */
	public List<CourseInfo> getNewsList() {
		return newsList;
	}

	/**
	 * Appends without checking for duplicates or null.
	 */
	public void addNews(CourseInfo info) {
		newsList.add(info);
	}

	// The names other classes call these by.
	public String getCourseName() {
		return myClassName;
	}

	/**
	 * courseNum is kept as raw JSON text, so this returns "" rather than 0 when the key is
	 * missing.
	 */
	public String getStudyCount() {
		return courseNum;
	}

	public String getImageUrl() {
		return coverpic;
	}
}
