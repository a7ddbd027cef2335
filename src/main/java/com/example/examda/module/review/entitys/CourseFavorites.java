/*
 * Holds one entry of the user's favourites list and builds it from an org.json JSONObject through
 * a static factory. The factory reads each field with an opt call, so missing keys yield "" for
 * strings and 0 for ints and never throw. The class does not implement Serializable, unlike
 * CourseDetail and CourseMyClass.
 */
package com.example.examda.module.review.entitys;

import org.json.JSONObject;

public class CourseFavorites {
	//我的收藏
	
	private String myClassId;
	private String myClassName;
	private String explain;
	private String studyUrl;
	/**
	 * Int flags here (zhuHeTf, isBuy, star) are 0 whenever the key is absent or not numeric.
	 */
	private int zhuHeTf;
	private int   isBuy;
	private String coverpic;
	private String bzcName;
	private int star;
	/**
	 * Kept as a String here, whereas CourseMyClass stores its studyCount as an int, so the two are
	 * not interchangeable without parsing.
	 */
	private String studyCount;
	
	
	/**
	 * Copies ten keys one-to-one into setters and returns a new object on each call; no nested
	 * arrays are read.
	 */
	public static CourseFavorites getCourseFavorites(JSONObject object){
		CourseFavorites courseFavorites=new CourseFavorites();
		
		courseFavorites.setMyClassId(object.optString("myClassId"));
		courseFavorites.setMyClassName(object.optString("myClassName"));
		courseFavorites.setExplain(object.optString("explain"));
		courseFavorites.setStudyUrl(object.optString("studyUrl"));
		courseFavorites.setZhuHeTf(object.optInt("zhuHeTf"));
		courseFavorites.setIsBuy(object.optInt("isBuy"));
		courseFavorites.setCoverpic(object.optString("coverpic"));
		courseFavorites.setBzcName(object.optString("bzcName"));
		courseFavorites.setStar(object.optInt("star"));
		courseFavorites.setStudyCount(object.optString("studyCount"));
		
		return courseFavorites;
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


	public String getExplain() {
		return explain;
	}


	public void setExplain(String explain) {
		this.explain = explain;
	}


	public String getStudyUrl() {
		return studyUrl;
	}


	public void setStudyUrl(String studyUrl) {
		this.studyUrl = studyUrl;
	}


	public int getZhuHeTf() {
		return zhuHeTf;
	}


	public void setZhuHeTf(int zhuHeTf) {
		this.zhuHeTf = zhuHeTf;
	}


	public int getIsBuy() {
		return isBuy;
	}


	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}


	public String getCoverpic() {
		return coverpic;
	}


	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}


	public String getBzcName() {
		return bzcName;
	}


	public void setBzcName(String bzcName) {
		this.bzcName = bzcName;
	}


	public int getStar() {
		return star;
	}


	public void setStar(int star) {
		this.star = star;
	}


	public String getStudyCount() {
		return studyCount;
	}


	public void setStudyCount(String studyCount) {
		this.studyCount = studyCount;
	}
	
}
