/*
 * Builds a chapter tree from a JSON object: fromJson copies the scalar fields, then recurses into
 * each element of "childList" and attaches each result through addChild, so one call parses a
 * whole nested outline. Missing keys fall back to the org.json defaults, an empty string or 0.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterEntity {

	private String chapterId;
	private String chapterName;
	private int examCount;
	private String pid;
	/**
	 * Stays null until the first addChild call, so getChildren returns null for a chapter without
	 * children rather than an empty list.
	 */
	private List<ChapterEntity> children;
	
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
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public int getExamCount() {
		return examCount;
	}
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}
	private int year;
	public void setYear(int year) {
		this.year = year;
	}
	public List<ChapterEntity> getChildren() {
		return children;
	}
	public void addChild(ChapterEntity child){
		if(children == null)
			children = new ArrayList<ChapterEntity>();
		children.add(child);
	}
	
	public static ChapterEntity fromJson(JSONObject json) {
		ChapterEntity data = new ChapterEntity();
		data.setChapterId(json.optString("chapterId"));
		data.setChapterName(json.optString("chapterName"));
		data.setExamCount(json.optInt("examCount"));
		data.setPid(json.optString("pid"));
		data.setYear(json.optInt("year"));
		JSONArray array = json.optJSONArray("childList");
		// Each "childList" entry must be a JSON object, because optJSONObject returns null for
		// anything else and the recursive call would then throw.
		if(array != null && array.length() > 0){
			for(int i = 0; i < array.length(); i++){
				JSONObject child = array.optJSONObject(i);
				data.addChild(ChapterEntity.fromJson(child));
			}
		}
		return data;
	}
}
