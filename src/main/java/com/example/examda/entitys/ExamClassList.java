/*
 * Parses a category tree from JSON, where each node carries names, ids and help text plus two
 * lists of nested nodes, children and tags, built by recursing into the same factory. Both lists
 * start empty and are only appended to, so their getters never return null, and they hand out the
 * live lists, which callers can change. Serializable covers the whole tree, since the nested
 * elements are the same type.
 */
package com.example.examda.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamClassList implements Serializable {
	private int abClassID;
	/**
	 * Initialised here as a raw ArrayList so that addChildList works without a null check.
	 */
	private List<ExamClassList> childList = new ArrayList();
	private List<ExamClassList> classTagList = new ArrayList();
	private String classCname;
	private String classId;
	private String description;
	private String helpUrl;
	private String id;
	private String keyWords;
	private int showDiquTf;
	private String tagName;

	/**
	 * Recurses once per element of childList and classTagList, so a tree of any depth is built
	 * depth first. Absent arrays leave the lists empty, and every element must be a JSON object or
	 * the cast throws ClassCastException.
	 */
	public static ExamClassList getExamClassList(JSONObject obj) {
		ExamClassList go = new ExamClassList();
		go.setClassId(obj.optString("classId"));
		// The key is classCName with a capital N, while the field is classCname.
		go.setClassCname(obj.optString("classCName"));
		go.setShowDiquTf(obj.optInt("showDiquTf"));
		go.setAbClassID(obj.optInt("abClassID"));
		go.setTagName(obj.optString("tagName"));
		go.setKeyWords(obj.optString("keyWords"));
		go.setDescription(obj.optString("description"));
		go.setHelpUrl(obj.optString("helpUrl"));
		go.setId(obj.optString("id"));
		JSONArray childArray = obj.optJSONArray("childList");
		JSONArray classTagArray = obj.optJSONArray("classTagList");
		if (childArray != null) {
			for (int i = 0; i < childArray.length(); i++) {
				go.addChildList(getExamClassList((JSONObject) childArray.opt(i)));
			}
		}
		if (classTagArray != null) {
			for (int i = 0; i < classTagArray.length(); i++) {
				go.addClassTagList(getExamClassList((JSONObject) classTagArray.opt(i)));
			}
		}
		return go;
	}

	public String getHelpUrl() {
		return this.helpUrl;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}

	public List<ExamClassList> getClassTagList() {
		return this.classTagList;
	}

	public void addClassTagList(ExamClassList classtaglist) {
		this.classTagList.add(classtaglist);
	}

	public String getTagName() {
		return this.tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClassId() {
		return this.classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassCname() {
		return this.classCname;
	}

	public void setClassCname(String classCname) {
		this.classCname = classCname;
	}

	public int getShowDiquTf() {
		return this.showDiquTf;
	}

	public void setShowDiquTf(int showDiquTf) {
		this.showDiquTf = showDiquTf;
	}

	public int getAbClassID() {
		return this.abClassID;
	}

	public void setAbClassID(int abClassID) {
		this.abClassID = abClassID;
	}

	public List<ExamClassList> getChildList() {
		return this.childList;
	}

	public void addChildList(ExamClassList childlist) {
		this.childList.add(childlist);
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getKeyWords() {
		return this.keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
}
