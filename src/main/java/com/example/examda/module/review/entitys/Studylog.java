/*
 * Builds a Studylog from an org.json object by copying eleven keys, each into the field of the
 * same name, and exposes every field through plain accessors.
 */
package com.example.examda.module.review.entitys;

import org.json.JSONObject;

/**
 * 模型：Studylog
 *
 */
public class Studylog {

    private int fromweb;

    private boolean isCanRemove;

    private int count;

    private String myClassId, myClassName, dCourseId, subject, addTime, playTime, teacherId,coverpic;

    /**
     * Public and boxed, so it stays null unless it is set; getStudylog never reads or sets it.
     */
    public Integer id;

    /**
     * Leaves every field at its default: the strings and id are null, the numbers 0 and
     * isCanRemove false.
     */
    public Studylog() {
    }

    /**
     * Reads each value with an opt method, so a missing key yields an empty string, 0 or false
     * instead of an exception, and the string fields end up non-null; a null jsonobj throws
     * NullPointerException. Example: {"count":3,"isCanRemove":true} gives count 3, isCanRemove
     * true, fromweb 0 and empty strings in the other fields.
     */
    public static Studylog getStudylog(JSONObject jsonobj) {
        Studylog obj = new Studylog();

        obj.setMyClassId(jsonobj.optString("myClassId"));
        obj.setMyClassName(jsonobj.optString("myClassName"));
        obj.setdCourseId(jsonobj.optString("dCourseId"));
        obj.setSubject(jsonobj.optString("subject"));
        obj.setAddTime(jsonobj.optString("addTime"));
        obj.setPlayTime(jsonobj.optString("playTime"));
        obj.setTeacherId(jsonobj.optString("teacherId"));
        obj.setCoverpic(jsonobj.optString("coverpic"));
        obj.setFromweb(jsonobj.optInt("fromweb"));
        // optBoolean also accepts the strings true and false in any letter case; any other value
        // gives false.
        obj.setCanRemove(jsonobj.optBoolean("isCanRemove"));
        obj.setCount(jsonobj.optInt("count"));

        return obj;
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

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public int getFromweb() {
		return fromweb;
	}

	public void setFromweb(int fromweb) {
		this.fromweb = fromweb;
	}

	public boolean isCanRemove() {
		return isCanRemove;
	}

	public void setCanRemove(boolean isCanRemove) {
		this.isCanRemove = isCanRemove;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

  
}
