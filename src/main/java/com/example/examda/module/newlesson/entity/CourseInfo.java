/*
 * Builds a CourseInfo from a JSON object by copying each scalar key through its setter. It then
 * parses the "tryLearnList" array into child CourseInfo entries held on the parent. The children
 * are full CourseInfo objects from the same factory, so each may carry its own tryLearnList.
 */
package com.example.examda.module.newlesson.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseInfo {

	private String classId;  //上课班id
	private String className; //上课班别
	private String myClassId; //我的班级ID
	private String myClassName; //我的班级别名
	private int courseNum;//课程数量
	private int zhuHeTf; //是否综合
	private String coverpic;//展示图片路径
	private int allLearnCount; //总学习人数
	private int studyCount;//正在学习人数
	private int isSetBook;
	private int isSetExam;
	/**
	 * Created empty, so getTryLearnList returns an empty list rather than null when the JSON had
	 * no such array.
	 */
	private List<CourseInfo> tryLearnList = new ArrayList<CourseInfo>(); //试听列表
	
	/**
	 * Absent string keys give empty strings and absent numeric keys give 0. For example, an object
	 * holding only classId yields courseNum 0 and an empty className. json must not be null, since
	 * it is used at once.
	 */
	public static CourseInfo fromJson(JSONObject json){
		CourseInfo c = new CourseInfo();
		c.setClassId(json.optString("classId"));
		c.setClassName(json.optString("className"));
		c.setMyClassId(json.optString("myClassId"));
		c.setMyClassName(json.optString("myClassName"));
		c.setCourseNum(json.optInt("courseNum"));
		c.setZhuHeTf(json.optInt("zhuHeTf"));
		c.setCoverpic(json.optString("coverpic"));
		c.setAllLearnCount(json.optInt("allLearnCount"));
		c.setStudyCount(json.optInt("studyCount"));
		c.setIsSetBook(json.optInt("isSetBook"));
		c.setIsSetExam(json.optInt("isSetExam"));
		// optJSONArray returns null when the key is missing or is not an array, and either case
		// leaves the list empty. Each element is cast to JSONObject, so array items must be
		// objects.
		JSONArray tryLearnList = json.optJSONArray("tryLearnList");
		if(tryLearnList!=null){
			for(int i=0; i<tryLearnList.length(); i++){
				c.addTryLearn(CourseInfo.fromJson((JSONObject) tryLearnList.opt(i)));
			}
		}
		return c;
	}
	
	/**
	 * The live list is returned, so a caller adding to it changes this course.
	 */
	public List<CourseInfo> getTryLearnList(){
		return tryLearnList;
	}
	
	public void addTryLearn(CourseInfo c){
		this.tryLearnList.add(c);
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public int getZhuHeTf() {
		return zhuHeTf;
	}

	public void setZhuHeTf(int zhuHeTf) {
		this.zhuHeTf = zhuHeTf;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public int getAllLearnCount() {
		return allLearnCount;
	}

	public void setAllLearnCount(int allLearnCount) {
		this.allLearnCount = allLearnCount;
	}

	public int getStudyCount() {
		return studyCount;
	}

	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}

	public int getIsSetBook() {
		return isSetBook;
	}

	public void setIsSetBook(int isSetBook) {
		this.isSetBook = isSetBook;
	}

	public int getIsSetExam() {
		return isSetExam;
	}

	public void setIsSetExam(int isSetExam) {
		this.isSetExam = isSetExam;
	}
	
}
