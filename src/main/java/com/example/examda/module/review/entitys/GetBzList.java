/*
 * Parses a JSON object into a serializable tree of GetBzList nodes, reading every scalar key from
 * the same level. getGetBzList fills all fields, then recurses into two arrays, "children" and
 * "myClasses". The results of both go into the one children list, so a caller cannot tell which
 * key a child came from. Entries from "children" come first, then those from "myClasses".
 */
package com.example.examda.module.review.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBzList implements Serializable{
	/**
	 * Fixed version id for Java serialization. Changing it makes instances serialized earlier fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4761235819759698471L;
	private String freelistenUrl;
	private String liuchangUrl;
	private String chaoqingUrl;
	private String dCourseId;
	private String coverpic;
	private String studyUrl;
	//H5页面的标记
	private String appHtml;
	
	private String bzNum;
	private String bzName;
	private String explain;
	private int minPrice;
	private int maxPrice;
	
	//子返回参数
	private String myClassId;
	private String myClassName;
	private int goodPrice;
	private int oldPrice;
	private String teacher;
	private int courseNum;
	private String yxq;
	private String teacherId;
	
	//返回参数
	private List<GetBzList> children;

	/**
	 * The child list is created here and never replaced, so getChildren never returns null and the
	 * recursive parser can append at once.
	 */
	public GetBzList() {
		children = new ArrayList<GetBzList>();
	}

	/**
	 * json must not be null. Every node reads the full key set, whatever level it sits at, so any
	 * key a given object lacks is stored as a default. Missing or non-numeric int keys such as
	 * "minPrice" or "courseNum" become 0, and missing string keys become the library's default
	 * string.
	 */
	public static GetBzList getGetBzList(JSONObject json){
		GetBzList bzList = new GetBzList();
		bzList.setBzNum(json.optString("bzNum"));
		bzList.setBzName(json.optString("bzName"));
		bzList.setExplain(json.optString("explain"));
		bzList.setMinPrice(json.optInt("minPrice"));
		bzList.setMaxPrice(json.optInt("maxPrice"));
		bzList.setMyClassId(json.optString("myClassId"));
		bzList.setMyClassName(json.optString("myClassName"));
		bzList.setGoodPrice(json.optInt("goodPrice"));
		bzList.setOldPrice(json.optInt("oldPrice"));
		bzList.setTeacher(json.optString("teacher"));
		bzList.setCourseNum(json.optInt("courseNum"));
		bzList.setYxq(json.optString("yxq"));
		bzList.setFreelistenUrl(json.optString("freelistenUrl"));
		bzList.setLiuchangUrl(json.optString("liuchangUrl"));
		bzList.setChaoqingUrl(json.optString("chaoqingUrl"));
		bzList.setTeacherId(json.optString("teacherId"));
		bzList.setAppHtml(json.optString("appHtml"));
		bzList.setCoverpic(json.optString("coverpic"));
		bzList.setStudyUrl(json.optString("studyUrl"));
		bzList.setdCourseId(json.optString("dCourseId"));
		JSONArray array = json.optJSONArray("children");
		if(array != null ){
			for(int i = 0 ; i < array.length();i++){
				// Each element must be a JSON object; a JSON null or any other value fails the
				// cast with ClassCastException and aborts the whole parse.
				GetBzList list = getGetBzList((JSONObject)array.opt(i)); 
				bzList.addChildren(list);
			}
		}
		// Results from "myClasses" are appended to the same list after those from "children". For
		// example, 2 entries under "children" and 3 under "myClasses" give getChildren() a size of
		// 5, with the "myClasses" nodes at indexes 2 to 4.
		JSONArray array1 = json.optJSONArray("myClasses");
		if(array1 != null ){
			for(int i = 0 ; i < array1.length();i++){
				GetBzList list = getGetBzList((JSONObject)array1.opt(i)); 
				bzList.addChildren(list);
			}
		}
		return bzList;
	}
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

	public String getdCourseId() {
		return dCourseId;
	}

	public void setdCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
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

	public String getAppHtml() {
		return appHtml;
	}

	public void setAppHtml(String appHtml) {
		this.appHtml = appHtml;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	/**
	 * Static accessor for the serialization id; its value does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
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

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public int getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(int minPrice) {
		this.minPrice = minPrice;
	}

	public int getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(int maxPrice) {
		this.maxPrice = maxPrice;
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

	public int getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(int goodPrice) {
		this.goodPrice = goodPrice;
	}

	public int getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public String getYxq() {
		return yxq;
	}

	public void setYxq(String yxq) {
		this.yxq = yxq;
	}

	/**
	 * Returns the internal list itself, so callers see, and can change, the live children.
	 */
	public List<GetBzList> getChildren() {
		return children;
	}

	public void addChildren(GetBzList getBzList) {
		this.children.add(getBzList);
	}

}
