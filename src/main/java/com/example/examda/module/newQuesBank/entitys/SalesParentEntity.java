/*
 * Builds a tree of sales classification entries from JSON: fromJson copies the scalar fields of
 * one node, then calls itself for each element of "salesClassList" and adds each result with
 * addSalesClass. The list field is created along with the object, so every node, leaf or not, has
 * a non-null list. getSalesClassList hands out that live list, so changes made through it affect
 * the node.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesParentEntity {

	private String parentId;
	private String parentName;
	private String objectId;
	private String className;
	private int paperCount;//卷子数量
	private int makePeopleCount;
	private String userId;
	private int isBuy;//是否已购买
	private String classId;
	private String fsClassId;
	private String childCid;//子分类id
	private String bzId;
	private String city;
	
	private List<SalesParentEntity> salesClassList = new ArrayList<SalesParentEntity>();

	public static SalesParentEntity fromJson(JSONObject json){
		SalesParentEntity entity = new SalesParentEntity();
	
		// Missing keys leave empty strings and zeros, and no key is checked for the text "null".
		// Fields such as city, bzId and fsClassId are set but have no getter here.
		entity.setClassName(json.optString("className"));
		entity.setCity(json.optString("city"));
		entity.setChildCid(json.optString("childCid"));
		entity.setClassId(json.optString("classId"));
		entity.setFsClassId(json.optString("fsClassId"));
		entity.setIsBuy(json.optInt("isBuy"));
		entity.setMakePeopleCount(json.optInt("makePeopleCount"));
		entity.setObjectId(json.optString("objectId"));
		entity.setPaperCount(json.optInt("paperCount"));
		entity.setParentId(json.optString("parentId"));
		entity.setParentName(json.optString("parentName"));
		entity.setUserId(json.optString("userId"));
		entity.setBzId(json.optString("bzId"));
		
		JSONArray array = json.optJSONArray("salesClassList");
		// A missing or non-array key gives null from optJSONArray and leaves the list empty. Each
		// element must be a JSON object, because a null from optJSONObject would make the
		// recursive call throw.
		if(array != null) {
			int len = array.length();
			if(len > 0) {
				for(int i = 0; i < len; i++) {
					entity.addSalesClass(SalesParentEntity.fromJson(array.optJSONObject(i)));
				}
			}
		}
		return entity;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getParentName() {
		return parentName;
	}
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public int getPaperCount() {
		return paperCount;
	}
	public void setPaperCount(int paperCount) {
		this.paperCount = paperCount;
	}
	public int getMakePeopleCount() {
		return makePeopleCount;
	}
	public void setMakePeopleCount(int makePeopleCount) {
		this.makePeopleCount = makePeopleCount;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setFsClassId(String fsClassId) {
		this.fsClassId = fsClassId;
	}
	public void setChildCid(String childCid) {
		this.childCid = childCid;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public void setBzId(String bzId) {
		this.bzId = bzId;
	}
	public List<SalesParentEntity> getSalesClassList() {
		return salesClassList;
	}
	public void addSalesClass(SalesParentEntity child) {
		this.salesClassList.add(child);
	}

}
