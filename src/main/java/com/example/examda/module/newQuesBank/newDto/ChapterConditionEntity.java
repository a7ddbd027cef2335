/*
 * Parses the chapter filter response for one module: second and third level category ids, the
 * module's class nodes, its chapter trees and the list of past-exam years.
 * getChapterConditionEntity is the only place the lists are filled. Each list stays null when its
 * array is absent or empty, so callers must null-check the getters. Chapters go through
 * ChapterEntity3.parseChapter, so each entry brings its whole subtree.
 */
package com.example.examda.module.newQuesBank.newDto;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity3;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 章节筛选章节列表
 *
 */

public class ChapterConditionEntity implements Serializable{

	private static final long serialVersionUID = -7084132922534863558L;
	private String secondId; // 二级分类ID
	private String thirdId; // 三级分类ID
	private List<ClassNode> classes; // 当前模块
	private List<ChapterEntity3> chapterList; // 章节列表（当前模块）
	private List<Integer> yearArr; // 历年真题的年份数据
	
	public String getSecondId() {
		return secondId;
	}

	public void setSecondId(String secondId) {
		this.secondId = secondId;
	}

	public String getThirdId() {
		return thirdId;
	}

	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}

	public List<ClassNode> getClasses() {
		return classes;
	}

	public List<Integer> getYearArr() {
		return yearArr;
	}

	public List<ChapterEntity3> getChapterList() {
		return chapterList;
	}

	public void addClasses(ClassNode node){
		if(classes == null){
			classes = new ArrayList<ClassNode>();
		}
		classes.add(node);
	}

	public void addChapterList(ChapterEntity3 entity){
		if(chapterList == null){
			chapterList = new ArrayList<ChapterEntity3>();
		}
		chapterList.add(entity);
	}

	/**
	 * Private, so years can only arrive through parsing.
	 */
	private void addYearArr(int year){
		if(yearArr == null){
			yearArr = new ArrayList<Integer>();
		}
		yearArr.add(year);
	}

	/**
	 * Years are read from both "yearArr" and "years" and appended in that order into one list,
	 * with duplicates kept. For example, yearArr [a] and years [a, b] give [a, a, b].
	 */
	public static ChapterConditionEntity getChapterConditionEntity(JSONObject object){
		ChapterConditionEntity entity = new ChapterConditionEntity();
		entity.setSecondId(object.optString("secondId"));
		entity.setThirdId(object.optString("thirdId"));
		JSONArray array = object.optJSONArray("classes");
		int len = 0;
		if(array != null && array.length()>0){
			len = array.length();
			for(int i=0; i<len; i++){
				entity.addClasses(ClassNode.fromJson(array.optJSONObject(i)));
			}
		}

		array = object.optJSONArray("chapterList");
		if(array != null && array.length()>0){
			len = array.length();
			for(int i=0; i<len; i++){
				entity.addChapterList(ChapterEntity3.parseChapter(array.optJSONObject(i)));
			}
		}

		array = object.optJSONArray("yearArr");
		if(array != null && array.length()>0){
			len = array.length();
			for(int i=0; i<len; i++){
				// optInt gives 0 for an element that is not a number, so such an entry adds a 0
				// year.
				entity.addYearArr(array.optInt(i));
			}
		}

		array = object.optJSONArray("years");
		if(array != null && array.length()>0){
			len = array.length();
			for(int i=0; i<len; i++){
				entity.addYearArr(array.optInt(i));
			}
		}

		return entity;
	}
}
