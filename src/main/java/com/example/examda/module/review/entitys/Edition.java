/*
 * Parses a JSON object into a tree of Edition nodes. getEdition reads four string fields, then
 * calls itself on each element of the "teacher" array and attaches every result as a child, so the
 * tree is exactly as deep as the JSON nesting.
 */
package com.example.examda.module.review.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Edition {
	//子
	private String myClassId;
	//父
	private String yearth;
	private String teacherId;
	private String versionTitle;
	
	private List<Edition> teacher;
	
	/**
	 * The child list exists from construction, so getTeacher never returns null.
	 */
	public Edition() {
		teacher = new ArrayList<Edition>();
	}

	public static Edition getEdition(JSONObject json) {
		Edition edition = new Edition();
		edition.setMyClassId(json.optString("myClassId"));
		edition.setYearth(json.optString("yearth"));
		edition.setTeacherId(json.optString("teacherId"));
		edition.setVersionTitle(json.optString("versionTitle"));
		JSONArray array = json.optJSONArray("teacher");
		if(array!=null ){
			for(int i = 0 ;i < array.length();i++){
				// Each element must be a JSON object; a JSON null or any other value fails the
				// cast with ClassCastException.
				Edition editon = getEdition((JSONObject) array.opt(i));
				edition.addTeacher(editon);
			}
		}
	
		return edition;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getYearth() {
		return yearth;
	}

	public void setYearth(String yearth) {
		this.yearth = yearth;
	}

	public List<Edition> getTeacher() {
		return teacher;
	}

	public void addTeacher(Edition teacher) {
		this.teacher.add(teacher);
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getVersionTitle() {
		return versionTitle;
	}

	public void setVersionTitle(String versionTitle) {
		this.versionTitle = versionTitle;
	}

	
	
}
