/*
 * Parses a JSON object into a Studypopup tree. The factory copies scalar keys through setters,
 * then parses the "studyClass" and "teacherVersion" arrays with the same factory. Every child from
 * both arrays is appended to one datas list. The list is a field of this Serializable class, so it
 * is serialized with the node.
 */
package com.example.examda.module.newlesson.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Studypopup implements Serializable{

	/**
	 * Fixed serialization id; changing it breaks reading instances serialized under the old id.
	 */
	private static final long serialVersionUID = -7276908902669305267L;
	private int isShowArea;
	/**
	 * Read from the key "bzNum". JSON keys are case-sensitive, so an object using a differently
	 * cased key leaves this field "".
	 */
	private String bzNum;
	private String bzName; // 报课班主任
	private String classId;
	private String className;
	private String myClassId;
	private String teacherId;
	private String teacherName;
	/**
	 * Filled with studyClass entries first, then teacherVersion entries. It starts empty, so
	 * getDatas never returns null.
	 */
	private List<Studypopup> datas = new ArrayList<Studypopup>();

	/**
	 * obj must not be null. Absent strings become "" and an absent isShowArea becomes 0.
	 */
	public static Studypopup getStudypopup(JSONObject obj) {
		Studypopup studypopup = new Studypopup();
		studypopup.setBzNum(obj.optString("bzNum"));
		studypopup.setBzName(obj.optString("bzName"));
		studypopup.setIsShowArea(obj.optInt("isShowArea"));
		studypopup.setClassId(obj.optString("classId"));
		studypopup.setClassName(obj.optString("className"));
		studypopup.setMyClassId(obj.optString("myClassId"));
		studypopup.setTeacherId(obj.optString("teacherId"));
		studypopup.setTeacherName(obj.optString("teacherName"));
		
		JSONArray studyClass = obj.optJSONArray("studyClass");
		if (studyClass != null) {
			for (int i = 0; i < studyClass.length(); i++) {
				studypopup.addDatas(getStudypopup((JSONObject) studyClass.opt(i)));
			}
		}
		
		// For example, 3 studyClass items and 1 teacherVersion item give datas of size 4, with the
		// teacherVersion child at index 3. Items must be JSON objects because of the cast.
		JSONArray teacherVersion = obj.optJSONArray("teacherVersion");
		if (teacherVersion != null) {
			for (int i = 0; i < teacherVersion.length(); i++) {
				studypopup.addDatas(getStudypopup((JSONObject) teacherVersion.opt(i)));
			}
		}
		return studypopup;
	}
	
	public int getIsShowArea() {
		return isShowArea;
	}
	public void setIsShowArea(int isShowArea) {
		this.isShowArea = isShowArea;
	}
	
	public String getBzNum() {
		return bzNum;
	}
	public void setBzNum(String bzNum) {
		this.bzNum = bzNum;
	}
	public String getBzName() {
		return bzName;
	}
	public void setBzName(String bzName) {
		this.bzName = bzName;
	}
	public String getClassId() {
		return classId;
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
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	/**
	 * Returns the live list, so a caller's changes affect this node.
	 */
	public List<Studypopup> getDatas(){
		return datas;
	}
	
	public void addDatas(Studypopup studypopup){
		this.datas.add(studypopup);		
	}
}
