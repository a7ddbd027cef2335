/*
 * Holds one shop product's data as plain fields with accessors. getShopModel builds it from a JSON
 * string through Gson, which matches keys to field names as declared. ShopModel is also the
 * element type Gson uses when it fills PayOrdersModel's shopList.
 */
package com.example.examda.module.review.entitys;

import com.google.gson.Gson;

import java.io.Serializable;

public class ShopModel implements Serializable{

	/**
	 * Sets the serialization version; Gson skips it because it is static.
	 */
	private static final long serialVersionUID = 324271660693977849L;
	
	private String id;
	
	private String name;
	
	private String teacher;
	
	private String validity;
	
	private String coverpic;
	
	private int productType;
	
	/**
	 * isBuy and the other int fields need JSON numbers; a JSON boolean here makes getShopModel
	 * throw.
	 */
	private int isBuy;
	
	/**
	 * Both prices are double, and no code here compares oldPrice with goodPrice or derives one
	 * from the other.
	 */
	private double oldPrice;
	
	private double goodPrice;
	
	private String lableHtml;
	
	private int buyNum;
	
	private int courseNum;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getLableHtml() {
		return lableHtml;
	}

	public void setLableHtml(String lableHtml) {
		this.lableHtml = lableHtml;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public int getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}

	public double getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public double getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(double goodPrice) {
		this.goodPrice = goodPrice;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}



	/**
	 * A new Gson fills a fresh instance. Null input gives null, and malformed JSON throws
	 * JsonSyntaxException. For example, {"id":"7","goodPrice":9} gives id 7, goodPrice 9.0 and
	 * every other field at its default.
	 */
	public static ShopModel getShopModel(String jsonstr) {
		Gson gson = new Gson();
		ShopModel model = gson.fromJson(jsonstr, ShopModel.class);
		return model;
	}

}
