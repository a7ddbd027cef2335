/*
 * Wraps one page of comment data as decoded by Gson: the count fields, the logged-in user's
 * identity fields and the list of CommentModelEntity items. Values come only from JSON keys whose
 * names equal the field names; missing counts stay 0 and missing strings or the list stay null.
 * The counts are stored as given and are not checked against the size of commentModelList.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class CommentListEntity implements Serializable{
	
	private static final long serialVersionUID = -8443104789535333402L;
	
	/**
	 * 全部评论数
	 */
	private int allCount;
	
	/**
	 * 热度评论数
	 */
	private int hotCount;
	
	/**
	 * 我的评论
	 */
	private int mineCount;
	
	/**
	 * 回复总数
	 */
	private int replyAllCount;
	
	/**
	 * 登录用户ID
	 */
	private String loginUserId;
	
	/**
	 * 登录用户昵称
	 */
	private String loginUserName;
	
	/**
	 * 登录用户头像
	 */
	private String loginAvatar;
	
	/**
	 * 评论项
	 */
	private List<CommentModelEntity> commentModelList;
	
	/**
	 * A null input gives a null result rather than an empty entity, and malformed JSON throws
	 * JsonSyntaxException.
	 */
	public static CommentListEntity getCommentListEntity(String data){
		Gson gson = new Gson();
		
		return gson.fromJson(data, CommentListEntity.class);
	}

	/**
	 * Null when the JSON carries no commentModelList key, so check before looping.
	 */
	public List<CommentModelEntity> getCommentModelList() {
		return commentModelList;
	}

	public void setCommentModelList(List<CommentModelEntity> commentModelList) {
		this.commentModelList = commentModelList;
	}

	public int getAllCount() {
		return allCount;
	}

	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}

	public int getHotCount() {
		return hotCount;
	}

	public void setHotCount(int hotCount) {
		this.hotCount = hotCount;
	}

	public int getMineCount() {
		return mineCount;
	}

	public void setMineCount(int mineCount) {
		this.mineCount = mineCount;
	}

	public String getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(String loginUserId) {
		this.loginUserId = loginUserId;
	}

	public String getLoginUserName() {
		return loginUserName;
	}

	public void setLoginUserName(String loginUserName) {
		this.loginUserName = loginUserName;
	}

	public String getLoginAvatar() {
		return loginAvatar;
	}

	public void setLoginAvatar(String loginAvatar) {
		this.loginAvatar = loginAvatar;
	}

	public int getReplyAllCount() {
		return replyAllCount;
	}

	public void setReplyAllCount(int replyAllCount) {
		this.replyAllCount = replyAllCount;
	}
	
	
}
