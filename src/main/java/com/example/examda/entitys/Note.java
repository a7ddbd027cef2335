/*
 * Holds one note record read from a JSON object by fromJson, which maps each key to a field
 * through its setter. When their keys are missing, strings default to "", the three counters to 0
 * and the two booleans to false. getTime exposes addDate under a second name.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class Note {
	private String classId;
	private String subject;
	private String teacherName;
	private String id;
	private String myClassName;
	private String content;
	private String myClassId;
	private String title;
	private String dcourseId;
	private String userName;
	private String addDate;
	private String teacherId;
	private boolean publicNote;
	/**
	 * Filled from the JSON key "isDel" through setDeleted, the only setter for it.
	 */
	private boolean isDel;
	private int digg;
	private int orders;
	/**
	 * noteTime is read with optInt, so a value such as "12:30" or any other non-numeric text
	 * becomes 0.
	 */
	private int noteTime;

	public static Note fromJson(JSONObject json) {
		Note note = new Note();
		// classId comes from lower-case "classId", unlike News, which reads "classID".
		note.setClassId(json.optString("classId"));
		note.setSubject(json.optString("subject"));
		note.setTeacherName(json.optString("teacherName"));
		note.setId(json.optString("id"));
		note.setMyClassName(json.optString("myClassName"));
		note.setContent(json.optString("content"));
		note.setMyClassId(json.optString("myClassId"));
		note.setTitle(json.optString("title"));
		note.setDcourseId(json.optString("dcourseId"));
		note.setUserName(json.optString("userName"));
		note.setAddDate(json.optString("addDate"));
		note.setTeacherId(json.optString("teacherId"));
		note.setDigg(json.optInt("digg"));
		note.setOrders(json.optInt("orders"));
		note.setNoteTime(json.optInt("noteTime"));
		// optBoolean accepts a JSON boolean or the strings "true"/"false"; any other value, such
		// as 1, gives false.
		note.setPublicNote(json.optBoolean("publicNote"));
		note.setDeleted(json.optBoolean("isDel"));
		return note;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDcourseId(String dcourseId) {
		this.dcourseId = dcourseId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setPublicNote(boolean publicNote) {
		this.publicNote = publicNote;
	}

	public void setDeleted(boolean isDel) {
		this.isDel = isDel;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public void setNoteTime(int noteTime) {
		this.noteTime = noteTime;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the same addDate text as getAddDate, so both always agree.
	 */
	public String getTime() {
		return addDate;
	}
}
