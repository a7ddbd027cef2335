/*
 * Models a course or chapter entry as a tree: each node carries course, chapter and playback
 * fields, and its data list holds child nodes. getCourseDetail builds the whole tree recursively
 * from an org.json object and fills data from two arrays, myClassDetail and then myClassChapter.
 * The class is Serializable, so a parsed tree can be passed whole in an Intent or Bundle. Three
 * download flags are never read from JSON and only change through their setters.
 */
package com.example.examda.module.review.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseDetail implements Serializable {
	private static final long serialVersionUID = -5904862597415215074L;
	
	//课程详情
	private String teacherId;
	private String name;
	private String orders;
	private String id;
	private int isDown;
	private String dCourseId;
	private String myClassId;
	private String studyUrl;
	private String coverpic;
	private int freelistenTf;
	private String explain;
	private int multiVersion;
	private String yearTh;
	private int isBuy;
	private String myClassName;
	private String courseId;
	private int schedule;
	private String teacherName;
	/**
	 * playTime is read from JSON as a long, but studyTime below is never set by the factory and
	 * stays 0 until setStudyTime is called.
	 */
	private long playTime;
	private long studyTime;
	private String liuchangUrl;
	private String chaoqingUrl;
	private String freelistenUrl;
	private String chapterName;
	private int isLast;
	/**
	 * Initialised eagerly, so getData never returns null, and entries from both JSON arrays share
	 * this one list.
	 */
	private List<CourseDetail> data=new ArrayList<CourseDetail>();
	
	/**
	 * These three flags default to false and are not part of the JSON; callers set them to track
	 * download state on the client.
	 */
	private boolean isDownOn;
	private boolean isDownOk;
	private boolean isDowning;
	
	
	public String getFreelistenUrl() {
		return freelistenUrl;
	}


	public void setFreelistenUrl(String freelistenUrl) {
		this.freelistenUrl = freelistenUrl;
	}


	public String getLiuchangUrl() {
		return liuchangUrl;
	}


	public void setLiuchangUrl(String liuchangUrl) {
		this.liuchangUrl = liuchangUrl;
	}


	public String getChaoqingUrl() {
		return chaoqingUrl;
	}


	public void setChaoqingUrl(String chaoqingUrl) {
		this.chaoqingUrl = chaoqingUrl;
	}


	public int getIsLast() {
		return isLast;
	}

	public void setIsLast(int isLast) {
		this.isLast = isLast;
	}

	public long getPlayTime() {
		return playTime;
	}


	public void setPlayTime(long playTime) {
		this.playTime = playTime;
	}


	public long getStudyTime() {
		return studyTime;
	}


	public void setStudyTime(long studyTime) {
		this.studyTime = studyTime;
	}
	
	
	public String getTeacherName() {
		return teacherName;
	}


	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	
	

	public boolean isDownOn() {
		return isDownOn;
	}


	public void setDownOn(boolean isDownOn) {
		this.isDownOn = isDownOn;
	}


	public boolean isDownOk() {
		return isDownOk;
	}


	public void setDownOk(boolean isDownOk) {
		this.isDownOk = isDownOk;
	}


	public boolean isDowning() {
		return isDowning;
	}


	public void setDowning(boolean isDowning) {
		this.isDowning = isDowning;
	}


	public String getExplain() {
		return explain;
	}


	public void setExplain(String explain) {
		this.explain = explain;
	}


	public String getCoverpic() {
		return coverpic;
	}


	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}


	public String getStudyUrl() {
		return studyUrl;
	}


	public void setStudyUrl(String studyUrl) {
		this.studyUrl = studyUrl;
	}


	public String getMyClassId() {
		return myClassId;
	}


	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}


	public String getCourseId() {
		return courseId;
	}


	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}


	public String getMyClassName() {
		return myClassName;
	}


	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}


	public int getMultiVersion() {
		return multiVersion;
	}


	public void setMultiVersion(int multiVersion) {
		this.multiVersion = multiVersion;
	}


	public int getIsBuy() {
		return isBuy;
	}


	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}


	public String getYearTh() {
		return yearTh;
	}


	public void setYearTh(String yearTh) {
		this.yearTh = yearTh;
	}


	public String getTeacherId() {
		return teacherId;
	}


	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}


	public int getIsDown() {
		return isDown;
	}


	public void setIsDown(int isDown) {
		this.isDown = isDown;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getChapterName() {
		return chapterName;
	}


	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}


	public String getdCourseId() {
		return dCourseId;
	}


	public void setdCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getOrders() {
		return orders;
	}


	public void setOrders(String orders) {
		this.orders = orders;
	}


	public int getFreelistenTf() {
		return freelistenTf;
	}


	public void setFreelistenTf(int freelistenTf) {
		this.freelistenTf = freelistenTf;
	}


	public int getSchedule() {
		return schedule;
	}


	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}


	/**
	 * Returns the live list itself, so changes a caller makes to it change this object's children.
	 */
	public List<CourseDetail> getData() {
		return data;
	}
	
	public void addData(CourseDetail courseDetail){
		data.add(courseDetail);
	}
	
	/**
	 * Missing string keys become "" and missing numeric keys 0, since every field is read with
	 * optString, optInt or optLong.
	 */
	public static CourseDetail getCourseDetail(JSONObject object){
		CourseDetail courseDetail=new CourseDetail();
		
		courseDetail.setMyClassId(object.optString("myClassId"));
		courseDetail.setCourseId(object.optString("courseId"));
		courseDetail.setMyClassName(object.optString("myClassName"));
		courseDetail.setMultiVersion(object.optInt("multiVersion"));
		courseDetail.setIsBuy(object.optInt("isBuy"));
		courseDetail.setYearTh(object.optString("yearTh"));
		courseDetail.setTeacherId(object.optString("teacherId"));
		courseDetail.setIsDown(object.optInt("isDown"));
		
		
		courseDetail.setId(object.optString("id"));
		courseDetail.setChapterName(object.optString("chapterName"));
		courseDetail.setdCourseId(object.optString("dCourseId"));
		courseDetail.setName(object.optString("name"));
		courseDetail.setOrders(object.optString("orders"));
		courseDetail.setFreelistenTf(object.optInt("freelistenTf"));
		courseDetail.setFreelistenUrl(object.optString("freelistenUrl"));
		courseDetail.setLiuchangUrl(object.optString("liuchangUrl"));
		courseDetail.setChaoqingUrl(object.optString("chaoqingUrl"));
		courseDetail.setSchedule(object.optInt("schedule"));
		courseDetail.setExplain(object.optString("explain"));
		courseDetail.setCoverpic(object.optString("coverpic"));
		courseDetail.setStudyUrl(object.optString("studyUrl"));
		courseDetail.setTeacherName(object.optString("teacherName"));
		courseDetail.setIsLast(object.optInt("isLast"));
		courseDetail.setPlayTime(object.optLong("playTime"));
		
	
		
		// Each element is parsed by calling this same method, so nesting of any depth is followed;
		// an element that is not a JSON object fails the cast.
		JSONArray myClassDetail = object.optJSONArray("myClassDetail");
		if (myClassDetail!=null) {
			for(int i = 0;i<myClassDetail.length() ;i++){
				courseDetail.addData(CourseDetail.getCourseDetail((JSONObject) myClassDetail.opt(i)));
			}
		}
		// Chapter entries are appended after detail entries: with 2 myClassDetail items and 3
		// myClassChapter items, data holds 5 nodes, details at indexes 0–1 and chapters at 2–4.
		JSONArray myClassChapter = object.optJSONArray("myClassChapter");
		if (myClassChapter!=null) {
			for(int i = 0;i<myClassChapter.length() ;i++){
				courseDetail.addData(CourseDetail.getCourseDetail((JSONObject) myClassChapter.opt(i)));
			}
		}
		
		return courseDetail;
	}

	/**
	 * Exposes the constant serialVersionUID; changing that constant makes instances serialized
	 * with the old value fail to deserialize.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
