/*
 * Models one node of a question-bank chapter tree, holding names, ids, year and practice counters
 * read from a JSON object. The static parseChapter builds a node from its object and then recurses
 * into nested arrays, attaching each parsed child through addChild, so one call on a root object
 * yields the whole subtree. Missing keys fall back to the org.json defaults, an empty string for
 * text and 0 for numbers, so a node is still returned from a sparse object. The child list is
 * created only when the first child arrives.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优化版章节实体
 * 
 *
 */
public class ChapterEntity3 {
	private String areaName;
	private String chapterId;
	private String chapterName;
	private String parentId;
	private int year;
	private int examNum;	//试题数量
	private int doneNum;	//做题人数
	private int errorNum;
	private int isSubmit;	//历年真题是否已提交  1已提交、0未提交
	private String md5;
	private int doneCount;	//做题量
	private int errorCount;
	private int examCount; 	// 章节总试题
	private int examDown; 	// 本地已下载总题数量
	
	/**
	 * Stays null for a leaf, so getChildren returns null rather than an empty list and callers
	 * must check before iterating.
	 */
	private List<ChapterEntity3> children;
	
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}

	public void setExamDown(int examDown) {
		this.examDown = examDown;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public ChapterEntity3(){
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

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public void setErrorNum(int errorNum) {
		this.errorNum = errorNum;
	}

	public List<ChapterEntity3> getChildren() {
		return children;
	}

	/**
	 * Lazily creates the list on first use, so a node that never gets a child keeps children null.
	 */
	public void addChild(ChapterEntity3 child){
		if(children == null){
			children = new ArrayList<ChapterEntity3>();
		}
		children.add(child);
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}

	/**
	 * Children come from two places in order: first every entry of childList, then the entries of
	 * chapterList, or of childChapterList when chapterList is absent. For example, an object with
	 * two childList items and three chapterList items ends with five children, the childList ones
	 * first.
	 */
	public static ChapterEntity3 parseChapter(JSONObject object){
		ChapterEntity3 chap = new ChapterEntity3();
		chap.setChapterId(object.optString("chapterId"));
		chap.setChapterName(object.optString("chapterName"));
		chap.setAreaName(object.optString("areaName"));
		chap.setExamNum(object.optInt("examNum"));
		chap.setParentId(object.optString("parentId"));
		chap.setYear(object.optInt("year"));
		chap.setDoneNum(object.optInt("doneNum"));
		chap.setErrorNum(object.optInt("errorNum"));
		chap.setMd5(object.optString("md5"));
		chap.setDoneCount(object.optInt("doneCount"));
		chap.setErrorCount(object.optInt("errorCount"));
		chap.setExamCount(object.optInt("examCount"));
		chap.setExamDown(object.optInt("examDown"));
		chap.setIsSubmit(object.optInt("isSubmit"));
		
		// len stays 0 when the array is missing or empty, so the loop below is skipped.
		int len = 0;
		JSONArray child = object.optJSONArray("childList");
		if(child != null && child.length()>0){
			len = child.length();
		}
		for(int i=0; i<len; i++){
			chap.addChild(ChapterEntity3.parseChapter(child.optJSONObject(i)));
		}

		child = object.optJSONArray("chapterList");
		// childChapterList is read only when chapterList is missing entirely; an empty chapterList
		// still counts as present and blocks this fallback.
		if(child==null){
			child = object.optJSONArray("childChapterList");
		}
		len = 0;
		if(child != null && child.length()>0){
			len = child.length();
		}
		for(int i=0; i<len; i++){
			chap.addChild(ChapterEntity3.parseChapter(child.optJSONObject(i)));
		}

		
		return chap;
	}
}
