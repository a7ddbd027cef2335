package com.example.examda.module.newlesson.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 在线客服: one service offered with a course (title, description, icon), as the service list
 * of the course dialog shows it.
 */
public class WxMyClassLable implements Serializable {
	/**
	 * Kept fixed because service lists travel in an Intent as Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String remark;
	private String iconUrl;

	public static WxMyClassLable getWxMyClassLable(JSONObject obj) {
		WxMyClassLable label = new WxMyClassLable();
		// optString gives "" for a missing key, so the getters never return null for parsed
		// labels.
		label.title = obj.optString("title");
		label.remark = obj.optString("remark");
		label.iconUrl = obj.optString("iconUrl");
		return label;
	}

	public String getTitle() {
		return title;
	}

	public String getRemark() {
		return remark;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
