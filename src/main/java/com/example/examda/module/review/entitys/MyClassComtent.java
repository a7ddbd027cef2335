/*
 * Parses JSON into a tree of MyClassComtent nodes whose fields come from different keys depending
 * on the shape of the input. When a "detail" object is present, the id, name, dCourseId, subject,
 * freelistenUrl and downMyClassId come from it. Otherwise the id, name, courseNum, studyCount and
 * newMyClassId come from the top level. In both cases the top-level "myClass" array is parsed
 * recursively into child nodes.
 */
package com.example.examda.module.review.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyClassComtent {
	
	private String myClassId;
	private String myClassName;
	private String dCourseId;
	private int courseNum;
	private int studyCount;
	private String newMyClassId;
	
	private String downMyClassId;
	private String subject;
	private String freelistenUrl;
	
	private List<MyClassComtent> myClass;
	
	public MyClassComtent(){
		myClass = new ArrayList<MyClassComtent>();
	}
	
	public static MyClassComtent getMyClassComtent(JSONObject json){
		MyClassComtent classs = new MyClassComtent();
		
		// A null json returns an empty node with an empty child list instead of throwing.
		if(json != null){
			// 解析detail
			JSONObject detail = json.optJSONObject("detail");
			// The two branches exclude each other. With "detail" present, courseNum, studyCount
			// and newMyClassId stay at 0 or null even if the top level has them. Without it,
			// dCourseId, subject, freelistenUrl and downMyClassId stay null.
			if (detail != null) {
				classs.setMyClassId(detail.optString("myClassId"));
				classs.setMyClassName(detail.optString("myClassName"));
				classs.setdCourseId(detail.optString("dCourseId"));
				classs.setSubject(detail.optString("subject"));
				classs.setFreelistenUrl(detail.optString("freelistenUrl"));
				String downMyClassId = detail.optString("downMyClassId");
				classs.setDownMyClassId(downMyClassId);
			} else {
				classs.setMyClassId(json.optString("myClassId"));
				classs.setMyClassName(json.optString("myClassName"));
				classs.setCourseNum(json.optInt("courseNum"));
				classs.setStudyCount(json.optInt("studyCount"));
				classs.setNewMyClassId(json.optString("newMyClassId"));
			}
			
			// Read from json, not from detail, so children are collected in both branches.
			JSONArray array = json.optJSONArray("myClass");
			if(array!=null){
				for(int i=0;i<array.length();i++){
					// A non-object element, including a JSON null, fails the cast with
					// ClassCastException before the null check inside the recursive call can
					// apply.
					MyClassComtent subject = getMyClassComtent((JSONObject)array.opt(i));
					classs.addMyClass(subject);
				}
			}
		}
		
		return classs;
	}

	public String getNewMyClassId() {
		return newMyClassId;
	}

	public void setNewMyClassId(String newMyClassId) {
		this.newMyClassId = newMyClassId;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public int getStudyCount() {
		return studyCount;
	}

	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}

	public String getDownMyClassId() {
		return downMyClassId;
	}

	public void setDownMyClassId(String downMyClassId) {
		this.downMyClassId = downMyClassId;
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

	public List<MyClassComtent> getMyClass() {
		return myClass;
	}

	public void addMyClass(MyClassComtent subject) {
		this.myClass.add(subject);
	}

	public String getdCourseId() {
		return dCourseId;
	}

	public void setdCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getFreelistenUrl() {
		return freelistenUrl;
	}

	public void setFreelistenUrl(String freelistenUrl) {
		this.freelistenUrl = freelistenUrl;
	}
	
}
