/*
 * Holds one ranking entry: user, avatar path, rank type, download and praise counts and times,
 * read from a JSON object. parseRank fills every field from keys of the same name and always
 * resets flag to false. flag is not taken from the JSON and changes only through setFlag.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class RankEntity {
	private String rankId;			// 工资ID
	private String userId;	// 用户ID
	private String userNickName; 	// 昵称
	private String picpath; 	// 用户头像
	/**
	 * Kept as a string, so comparisons against the listed types must use string values such as
	 * "1".
	 */
	private String rankType; 	// 工资类型	1 上周榜/人气榜、2本周榜
	private int downCount; 	// 下载次数
	private int praiseCount; 	// 点赞次数
	private String addTime; 	// 添加时间
	private String orderId;
	/**
	 * Local marker, not read from JSON; it is false after every parse.
	 */
	private boolean flag;
	
	/**
	 * Missing text keys become empty strings and missing counts 0; the object must not be null.
	 */
	public static RankEntity parseRank(JSONObject object){
		RankEntity rank = new RankEntity();
		rank.setRankId(object.optString("rankId"));
		rank.setUserId(object.optString("userId"));
		rank.setUserNickName(object.optString("userNickName"));
		rank.setPicpath(object.optString("picpath"));
		rank.setRankType(object.optString("rankType"));
		rank.setDownCount(object.optInt("downCount"));
		rank.setPraiseCount(object.optInt("praiseCount"));
		rank.setAddTime(object.optString("addTime"));
		rank.setOrderId(object.optString("orderId"));
		rank.setFlag(false);
		
		return rank;
	}
	
	

	public String getRankId() {
		return rankId;
	}



	public void setRankId(String rankId) {
		this.rankId = rankId;
	}



	public String getOrderId() {
		return orderId;
	}



	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}



	public boolean isFlag() {
		return flag;
	}



	public void setFlag(boolean flag) {
		this.flag = flag;
	}



	public RankEntity(){}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}

	public void setRankType(String rankType) {
		this.rankType = rankType;
	}

	public int getDownCount() {
		return downCount;
	}

	public void setDownCount(int downCount) {
		this.downCount = downCount;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
