/*
 * Parses a JSON object into a Shoppopup node and its nested nodes. The factory copies scalar keys
 * through setters and parses four different arrays, with the same factory, into one shared datas
 * list. It collects the "giftProduct" array separately as plain strings. The same class serves for
 * the top-level object and for each nested entry, so which fields are filled depends on the JSON
 * level an entry came from. Both lists are fields of a Serializable class, so a parsed tree goes
 * through Java serialization as a whole.
 */
package com.example.examda.module.newlesson.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Shoppopup implements Serializable{
	/**
	 * Fixed serialization id; altering it breaks reading instances serialized under the old id.
	 */
	private static final long serialVersionUID = 3502299429251854502L;
	private String bznum;
	private int isDuoXuan; // 多项增报专业
	private int isShowArea;
	private String bzName; // 报课班主任
	private String className;
	private String classId;
	private String myClassName;
	private String myClassId;
	private String content; //班备注
	private String name; // 报课专业名称
	private String piceHtml;
	private String picpath; // 报课专业ICON
	private String goodPrice;
	/**
	 * Filled from the key "picPath", while picpath above comes from "picpath". Keys are
	 * case-sensitive, so these are separate values.
	 */
	private String classPicPath;
	private int isChange;
	private String ksName;
	/**
	 * Shared by the "reportClass", "increaseList", "classList" and "bzList" arrays, filled in that
	 * order. It starts empty, so getDatas never returns null.
	 */
	private List<Shoppopup> datas = new ArrayList<Shoppopup>();
	/**
	 * Holds strings, not nested nodes, in the same order as the JSON array.
	 */
	private List<String> giftProduct = new ArrayList<String>();

	/**
	 * Missing string keys give "" and missing int keys give 0, so isDuoXuan, isShowArea and
	 * isChange read 0 when absent. obj must be non-null, since it is used directly.
	 */
	public static Shoppopup getShoppopup(JSONObject obj) {
		Shoppopup shoppopup = new Shoppopup();
		shoppopup.setBznum(obj.optString("bznum"));
		shoppopup.setName(obj.optString("name"));
		shoppopup.setPicpath(obj.optString("picpath"));
		shoppopup.setPiceHtml(obj.optString("piceHtml"));
		shoppopup.setIsShowArea(obj.optInt("isShowArea"));
		shoppopup.setBzName(obj.optString("bzName"));
		shoppopup.setIsDuoXuan(obj.optInt("isDuoXuan"));
		
		shoppopup.setContent(obj.optString("content"));
		shoppopup.setClassId(obj.optString("classId"));
		shoppopup.setClassName(obj.optString("className"));
		shoppopup.setMyClassId(obj.optString("myClassId"));
		
		shoppopup.setGoodPrice(obj.optString("goodPrice"));
		shoppopup.setClassPicPath(obj.optString("picPath"));
		shoppopup.setIsChange(obj.optInt("isChange"));
		shoppopup.setKsName(obj.optString("ksName"));
		shoppopup.setMyClassName(obj.optString("myClassName"));
		
		// Every array here is optional: optJSONArray returns null for a missing or non-array key,
		// and the loop is skipped. For example, reportClass with 1 entry and bzList with 2 give
		// datas of [report0, bz0, bz1].
		JSONArray reportClass = obj.optJSONArray("reportClass");
		if(reportClass!=null){
			for(int i=0; i<reportClass.length(); i++){
				shoppopup.addDatas(getShoppopup((JSONObject) reportClass.opt(i)));
			}
		}
		JSONArray increaseList = obj.optJSONArray("increaseList");
		if(increaseList!=null){
			for(int i=0; i<increaseList.length(); i++){
				shoppopup.addDatas(getShoppopup((JSONObject) increaseList.opt(i)));
			}
		}
		// Each item is read with optString, so a number in the array is stored as its text form.
		JSONArray giftProduct = obj.optJSONArray("giftProduct");
		if(giftProduct!=null){
			for(int i=0; i<giftProduct.length(); i++){
				shoppopup.addGiftProduct(giftProduct.optString(i));
			}
		}
		
		// Items are cast to JSONObject, so each entry in the object arrays must be a JSON object.
		// Each is parsed by this same method and can carry its own nested lists.
		JSONArray classList = obj.optJSONArray("classList");
		if (classList != null) {
			for (int i = 0; i < classList.length(); i++) {
				shoppopup.addDatas(getShoppopup((JSONObject) classList.opt(i)));
			}
		}
		
		JSONArray bzList = obj.optJSONArray("bzList");
		if (bzList != null) {
			for (int i = 0; i < bzList.length(); i++) {
				shoppopup.addDatas(getShoppopup((JSONObject) bzList.opt(i)));
			}
		}
		return shoppopup;
	}
	
	public String getKsName() {
		return ksName;
	}

	public void setKsName(String ksName) {
		this.ksName = ksName;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}
	
	public int getIsShowArea() {
		return isShowArea;
	}
	public void setIsShowArea(int isShowArea) {
		this.isShowArea = isShowArea;
	}
	
	public String getBznum() {
		return bznum;
	}
	public void setBznum(String bznum) {
		this.bznum = bznum;
	}
	
	public int getIsDuoXuan() {
		return isDuoXuan;
	}
	public void setIsDuoXuan(int isDuoXuan) {
		this.isDuoXuan = isDuoXuan;
	}
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the live list, so a caller's changes affect this node.
	 */
	public List<Shoppopup> getDatas(){
		return datas;
	}
	
	public void addDatas(Shoppopup shoppopup){
		this.datas.add(shoppopup);		
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPicpath() {
		return picpath;
	}
	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}
	public String getPiceHtml() {
		return piceHtml;
	}
	public void setPiceHtml(String piceHtml) {
		this.piceHtml = piceHtml;
	}

	public String getBzName() {
		return bzName;
	}
	public void setBzName(String bzName) {
		this.bzName = bzName;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(String goodPrice) {
		this.goodPrice = goodPrice;
	}

	public String getClassPicPath() {
		return classPicPath;
	}

	public void setClassPicPath(String classPicPath) {
		this.classPicPath = classPicPath;
	}

	public int getIsChange() {
		return isChange;
	}

	public void setIsChange(int isChange) {
		this.isChange = isChange;
	}

	public List<String> getGiftProduct() {
		return giftProduct;
	}

	public void addGiftProduct(String giftProduct) {
		this.giftProduct.add(giftProduct);
	}

}
