package com.example.examda.module.newQuesBank.newDto;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the notes of a question, mapped by Gson from the "list" object of the response.
 */
public class NewNoteDetail implements Serializable {

	/**
	 * Keep this value fixed, so copies serialized earlier still read after the class changes.
	 */
	private static final long serialVersionUID = -1552399874205093478L;

	private int myNoteCount;

	private int pgIndex;

	/**
	 * Null when the response has no such list.
	 */
	private List<UserNoteViewModel> userNoteModelList;

	/**
	 * Throws JsonSyntaxException on malformed JSON.
	 */
	public static NewNoteDetail getNewNoteDetail(String jsonStr) {
		// Gson fills the fields by name, so renaming a field loses its value; a key absent from
		// the JSON leaves 0 or null.
		return new Gson().fromJson(jsonStr, NewNoteDetail.class);
	}

	public int getMyNoteCount() {
		return myNoteCount;
	}

	public int getPgIndex() {
		return pgIndex;
	}

	public List<UserNoteViewModel> getUserNoteModelList() {
		return userNoteModelList;
	}

	/** One note with the names of its writer and of the user it replies to. */
	public static class UserNoteViewModel implements Serializable {

		private static final long serialVersionUID = 2867520419311209571L;

		private String userNoteId;

		private String userName;

		private String userAvatar;

		private String replyUserName;

		private String replyContent;

		private int diggUpCount;

		private String addTime;

		public String getUserNoteId() {
			return userNoteId;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserAvatar() {
			return userAvatar;
		}

		public String getReplyUserName() {
			return replyUserName;
		}

		public String getReplyContent() {
			return replyContent;
		}

		public int getDiggUpCount() {
			return diggUpCount;
		}

		public String getAddTime() {
			return addTime;
		}
	}
}
