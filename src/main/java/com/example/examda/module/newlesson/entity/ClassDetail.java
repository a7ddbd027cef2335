/*
 * Turns a JSON object into a tree of ClassDetail nodes. The static factory copies each scalar key
 * into its field through the setter, then parses the "freeChapter" and "freeDetail" arrays with
 * the same factory and appends every child to the node's datas list. Callers read values through
 * the getters and walk getDatas() to reach nested nodes. Because the class is Serializable and
 * holds its children in a field, a whole parsed tree can go through Java serialization at once.
 */
package com.example.examda.module.newlesson.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassDetail implements Serializable{
	/**
	 * Fixed version id for Java serialization; changing it makes ClassDetail data serialized under
	 * the old id fail to deserialize.
	 */
	private static final long serialVersionUID = 2135209537632571422L;
	private String myClassId;   //上课班id
	private String teacherId;   //老师ID
	private String myClassName; //上课班name
	private String bzName;      //班主任
	private String teacherName; //老师名称
	private String className;     //上课班类别
	private String chapterId;   //目录ID
	private String chapterName; //目录名称
	private String dCourseId;   //课时id
	private String detailName;  //课时名称
	/**
	 * Read with optInt, so it is 0 when the key is missing or its value cannot be read as a
	 * number.
	 */
	private int freelistenTf;   //是否免费试听
	private String gaoQingUrl;  //高清url
	private String liuchangUrl; //流畅url
	private String chaoqingUrl; //超清url
	/**
	 * Starts as an empty list, so getDatas never returns null for a node whose JSON had neither
	 * child array.
	 */
	private List<ClassDetail> datas = new ArrayList<ClassDetail>();
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	/**
	 * Missing string keys become the empty string and missing ints become 0, so a sparse object
	 * still yields a full node. obj itself must not be null, because optString is called on it
	 * directly.
	 */
	public static ClassDetail getClassDetail(JSONObject obj) {
		ClassDetail classdetial = new ClassDetail();
		classdetial.setMyClassId(obj.optString("myClassId"));
		classdetial.setTeacherId(obj.optString("teacherId"));
		classdetial.setMyClassName(obj.optString("myClassName"));
		classdetial.setBzName(obj.optString("bzName"));
		classdetial.setTeacherName(obj.optString("teacherName"));
		classdetial.setClassName(obj.optString("className"));
		classdetial.setChapterId(obj.optString("chapterId"));
		classdetial.setChapterName(obj.optString("chapterName"));
		classdetial.setdCourseId(obj.optString("dCourseId"));
		classdetial.setDetailName(obj.optString("detailName"));
		classdetial.setFreelistenTf(obj.optInt("freelistenTf"));
		classdetial.setGaoQingUrl(obj.optString("gaoQingUrl"));
		classdetial.setLiuchangUrl(obj.optString("liuchangUrl"));
		classdetial.setChaoqingUrl(obj.optString("chaoqingUrl"));
		
		// Chapters are appended first and details second, into the same flat list. With 2 chapters
		// and 3 details, datas holds 5 entries: chapters at indexes 0 and 1, details at 2 to 4.
		// Each array item must be a JSON object because of the cast. Each child is parsed by this
		// same method, so deeper JSON nesting builds a deeper tree.
		JSONArray chapters = obj.optJSONArray("freeChapter");
		if (chapters != null) {
			for (int i = 0; i < chapters.length(); i++) {
				classdetial.addDatas(getClassDetail(((JSONObject) chapters.opt(i))));
			}
		}
		
		// A missing key, or one whose value is not an array, makes optJSONArray return null, and
		// the loop is skipped.
		JSONArray details = obj.optJSONArray("freeDetail");
		if (details != null) {
			for (int i = 0; i < details.length(); i++) {
				classdetial.addDatas(getClassDetail(((JSONObject) details.opt(i))));
			}
		}
		return classdetial;
	}
	
	/**
	 * Returns the live list, so changes made through it by a caller show up in this node.
	 */
	public List<ClassDetail> getDatas() {
		return datas;
	}
	public void addDatas(ClassDetail classdetail) {
		this.datas.add(classdetail);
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

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public String getBzName() {
		return bzName;
	}

	public void setBzName(String bzName) {
		this.bzName = bzName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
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

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public int getFreelistenTf() {
		return freelistenTf;
	}

	public void setFreelistenTf(int freelistenTf) {
		this.freelistenTf = freelistenTf;
	}

	public String getGaoQingUrl() {
		return gaoQingUrl;
	}

	public void setGaoQingUrl(String gaoQingUrl) {
		this.gaoQingUrl = gaoQingUrl;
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
}
