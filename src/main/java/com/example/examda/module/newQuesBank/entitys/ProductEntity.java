/*
 * Maps one product record from JSON, with its current and original price and its package flags,
 * into a bean through the static fromJson factory. Each key is read once with org.json's opt
 * getters, so absent strings become empty and absent ints 0.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class ProductEntity {
	private String productId;
	private String productName;
	private String classId;
	private int isPackage;
	private double oldPrice;//原价
	/**
	 * Stored as the single raw string from the JSON and not split into separate ids here.
	 */
	private String packageProductIdList;
	private double price;//现价
	private int status;
	private String userId;
	private String protocolId;
	private int isReStudy;
	private int isNearExam;//是否属于临考资料

	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setPackageProductIdList(String packageProductIdList) {
		this.packageProductIdList = packageProductIdList;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public double getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getIsPackage() {
		return isPackage;
	}
	public void setIsPackage(int isPackage) {
		this.isPackage = isPackage;
	}
	public String getProtocolId() {
		return protocolId;
	}
	public void setProtocolId(String protocolId) {
		this.protocolId = protocolId;
	}
	public void setIsReStudy(int isReStudy) {
		this.isReStudy = isReStudy;
	}
	public int getIsReStudy() {
		return isReStudy;
	}
	public int getIsNearExam() {
		return isNearExam;
	}
	public void setIsNearExam(int isNearExam) {
		this.isNearExam = isNearExam;
	}
	/**
	 * Returns a new instance on each call. productName and the other strings are copied as
	 * optString returns them, with no handling of the text "null".
	 */
	public static ProductEntity fromJson(JSONObject json) {
		ProductEntity data = new ProductEntity();
		data.setClassId(json.optString("classId"));
		data.setIsPackage(json.optInt("isPackage"));
		// Both prices use optDouble, so a missing "oldPrice" or "price" yields NaN instead of 0.
		// Any arithmetic on them, such as oldPrice - price, then gives NaN, and any comparison
		// with them is false.
		data.setOldPrice(json.optDouble("oldPrice"));
		data.setPackageProductIdList(json.optString("packageProductIdList"));
		data.setPrice(json.optDouble("price"));
		data.setProductId(json.optString("productId"));
		data.setUserId(json.optString("userId"));
		data.setStatus(json.optInt("status"));
		data.setProtocolId(json.optString("protocolId"));
		data.setProductName(json.optString("productName"));
		data.setIsReStudy(json.optInt("isReStudy"));
		data.setIsNearExam(json.optInt("isNearExam"));
		return data;
	}
}
