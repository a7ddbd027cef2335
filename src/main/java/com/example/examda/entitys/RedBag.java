/*
 * Holds one red-bag record built from a JSON object by fromJson; the numeric fields come from
 * optInt and default to 0, and the two strings default to "".
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class RedBag {
	/**
	 * id is an int here, unlike the String ids of the other entities, so a non-numeric id from the
	 * server becomes 0.
	 */
	private int id;
	private int price;
	private int money;
	private String expiresDate;
	/**
	 * isUse and isOverdue are stored as ints, and 0 is also what a missing key produces.
	 */
	private int isUse;
	private int isOverdue;
	private String name;

	public static RedBag fromJson(JSONObject json) {
		RedBag bag = new RedBag();
		bag.setId(json.optInt("id"));
		bag.setExpiresDate(json.optString("expiresDate"));
		bag.setIsUse(json.optInt("isUse"));
		bag.setMoney(json.optInt("money"));
		bag.setPrice(json.optInt("price"));
		bag.setIsOverdue(json.optInt("isOverdue"));
		bag.setName(json.optString("name"));
		return bag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getExpiresDate() {
		return expiresDate;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	public int getIsUse() {
		return isUse;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public int getIsOverdue() {
		return isOverdue;
	}

	public void setIsOverdue(int isOverdue) {
		this.isOverdue = isOverdue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
