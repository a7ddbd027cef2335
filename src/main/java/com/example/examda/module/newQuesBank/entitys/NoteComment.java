/*
 * Represents a note or comment with its author, counters and flags, plus a nested list of replies
 * of the same type. parseComment reads one JSON object and recurses into replyList, so a whole
 * reply thread is built in one call. The replies list is created with the object, so it is never
 * null, only empty.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 笔记实体
 * 
 *
 */
public class NoteComment {
	private String id;
	private String nickName;
	private String avatar;
	private String content;
	private String addDate;
	/**
	 * Initialised eagerly, so addReply can append without a null check.
	 */
	private List<NoteComment>replies = new ArrayList<NoteComment>();
	private int count;
	private int diggCount;
	private boolean isDigg;
	private boolean isMyNotes;
	private String replyUserName;
	
	
	
	
	public void addReply(NoteComment comment){
		replies.add(comment);
	}
	
	public String getReplyUserName() {
		return replyUserName;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public int getDiggCount() {
		return diggCount;
	}

	public void setDiggCount(int diggCount) {
		this.diggCount = diggCount;
	}

	public boolean isDigg() {
		return isDigg;
	}

	public void setDigg(boolean isDigg) {
		this.isDigg = isDigg;
	}

	public boolean isMyNotes() {
		return isMyNotes;
	}

	public void setMyNotes(boolean isMyNotes) {
		this.isMyNotes = isMyNotes;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getContent() {
		return content;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	/**
	 * isDigg is read as a JSON boolean, while isMyNotes comes from an int where only 1 means true.
	 * A missing key yields false for both.
	 */
	public static NoteComment parseComment(JSONObject object){
		NoteComment note = new NoteComment();
		
		note.setAddDate(object.optString("addDate"));
		note.setAvatar(object.optString("avatar"));
		note.setContent(object.optString("content"));
		note.setCount(object.optInt("count"));
		note.setId(object.optString("id"));
		note.setDiggCount(object.optInt("diggCount"));
		note.setDigg(object.optBoolean("isDigg"));
		// For example, "isMyNotes": 1 sets true, while 0, 2 or an absent key set false.
		note.setMyNotes(object.optInt("isMyNotes")==1?true:false);
		note.setNickName(object.optString("nickName"));
		note.setReplyUserName(object.optString("replyUserName"));
		
		JSONArray replyList = object.optJSONArray("replyList");
		if(replyList != null && replyList.length()>0){
			int len = replyList.length();
			for(int i=0; i<len; i++){
				// Each replyList element is cast to JSONObject, so the array is expected to hold
				// objects. Replies keep the array order.
				note.addReply(NoteComment.parseComment((JSONObject)replyList.opt(i)));
			}
		}

		return note;
	}
}
