/*
 * Holds one recommended course as parsed by Gson from a JSON object whose keys match the field
 * names exactly. Identifiers are kept as Strings, while city, courseNum and the two prices are
 * numeric, so the JSON must send numbers under those keys. Absent keys leave numbers at 0 and
 * Strings null.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;

public class RecommendCourse implements Serializable{
	private static final long serialVersionUID = -4364635035076588563L;

	private String courseId;
	
	private String myClassName;
	
	private String myClassId;
	
	private String teacher;
	
	/**
	 * Prices are binary doubles, so arithmetic on them is inexact, e.g. an oldPrice of 20.0 minus
	 * a goodPrice of 19.9 gives 0.10000000000000142, which needs rounding before display.
	 */
	private double oldPrice;
	
	private double goodPrice;
	
	private int courseNum;
	
	private String fsClassId;
	
	private String childCid;
	
	private String bzId;
	
	/**
	 * An int, unlike the other identifiers here, so text under this key that is not a whole number
	 * makes the parse fail.
	 */
	private int city;
	
	private String classId;
	
	private String coverpic;

	/**
	 * Each call builds its own Gson, and malformed JSON raises JsonSyntaxException.
	 */
	public static RecommendCourse getRecommendCourse(String data){
		Gson gson = new Gson();
		
		return gson.fromJson(data, RecommendCourse.class);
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

	public String getMyClassId() {
		return myClassId;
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

	public double getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public double getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(double goodPrice) {
		this.goodPrice = goodPrice;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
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

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}
	
	
}
