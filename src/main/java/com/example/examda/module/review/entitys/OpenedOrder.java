/*
 * Order record filled by Gson reflection from a JSON string, mapping the keys ordersId, bmTime and
 * shop to the fields of the same names.
 */
package com.example.examda.module.review.entitys;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class OpenedOrder implements Serializable{
	private static final long serialVersionUID = -6207025180328719633L;
	private String ordersId;
	private String bmTime;
	private List<ShopModel> shop;
	
	public String getOrdersId() {
		return ordersId;
	}
	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}
	public String getBmTime() {
		return bmTime;
	}
	public void setBmTime(String bmTime) {
		this.bmTime = bmTime;
	}
	public List<ShopModel> getShop() {
		return shop;
	}
	public void setShop(List<ShopModel> shop) {
		this.shop = shop;
	}
	
	/**
	 * Malformed JSON throws JsonSyntaxException. A key missing from the input leaves its field
	 * null, including the shop list.
	 */
	public static OpenedOrder getOpenedOrder(String json){
		return new Gson().fromJson(json, OpenedOrder.class);
	}
		
}
