/*
 * Holds one tag entry of a column, filled by Gson from a JSON object whose keys must equal the
 * field names exactly; keys absent from the JSON leave the matching fields null. ColumnNewsNav
 * carries these in its classTagList.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;

public class ClassTagEntity implements Serializable{
	private static final long serialVersionUID = -8326594009421830010L;

	private String id;
	
	private String tagName;
	
	private String classId;
	
	private String viewId;
	
	private String helpUrl;

	/**
	 * Builds a fresh Gson on each call, and malformed JSON makes Gson throw JsonSyntaxException.
	 */
	public static ClassTagEntity getClassTagEntity(String json){
		Gson gson = new Gson();
		
		return gson.fromJson(json, ClassTagEntity.class);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public String getHelpUrl() {
		return helpUrl;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}
	
}
