/*
 * Holds one comment as Gson builds it from the server's JSON: getCommentModelEntity fills the
 * fields by their names, nested reply objects included, each becoming another entity of this type.
 * After parsing, only id and praise can be changed.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * One comment; its replies are comments of the same type in commentModelList.
 */
public class CommentModelEntity implements Serializable{

	/**
	 * Fixed value; changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 3815709245467371285L;

	/**
	 * 评论ID
	 */
	private String id;

	/**
	 * 评论内容
	 */
	private String content;

	/**
	 * 评论人昵称
	 */
	private String userName;

	/**
	 * 被回复人昵称
	 */
	private String replyUserName;

	/**
	 * 评论人头像
	 */
	private String userAvatar;

	/**
	 * 点赞数
	 */
	private int praise;

	/**
	 * 回复数
	 */
	private int replyCount;

	/**
	 * 评论时间
	 */
	private String addTime;

	/**
	 * 管理员发布标志
	 */
	private int isAdminUpload;

	/**
	 * 回复项
	 */
	private List<CommentModelEntity> commentModelList;

	public static CommentModelEntity getCommentModelEntity(String data){
		Gson gson = new Gson();

		// A new Gson per call; fields absent from the JSON stay null or 0, so a comment without
		// replies has a null commentModelList, not an empty one.
		return gson.fromJson(data, CommentModelEntity.class);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public String getUserName() {
		return userName;
	}

	public String getReplyUserName() {
		return replyUserName;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public String getAddTime() {
		return addTime;
	}

	public int getIsAdminUpload() {
		return isAdminUpload;
	}

	public List<CommentModelEntity> getCommentModelList() {
		return commentModelList;
	}
}
