/*
 * Holds the basic facts of a paper as plain fields with getters and setters, filled from a JSON
 * object by getPaperBasicInfo. The class is Serializable, with a fixed serialVersionUID so that
 * serialized copies stay readable while the fields do not change.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The "paper" object of a paper detail: id, name, year, total score, exam time in minutes and
 * the comment and click counts.
 */
public class PaperBasicInfoEntity implements Serializable {

	/**
	 * Fixed so that serialized forms keep matching this class. Change it only when the fields
	 * change in an incompatible way.
	 */
	private static final long serialVersionUID = 6711459205538018233L;

	private String paperId;
	private String paperName;
	private int year;
	private int score;
	private int examTime;
	private int commentNum;
	private int clickNum;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getExamTime() {
		return examTime;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	/**
	 * Missing keys become "" for strings and 0 for numbers.
	 */
	public static PaperBasicInfoEntity getPaperBasicInfo(JSONObject json) {
		// json must be non-null, because it is read without a check.
		PaperBasicInfoEntity entity = new PaperBasicInfoEntity();
		entity.setPaperId(json.optString("paperId"));
		entity.setPaperName(json.optString("paperName"));
		// optInt also converts a numeric string, so "2015" becomes 2015. A value that cannot be
		// converted becomes 0.
		entity.setYear(json.optInt("year"));
		entity.setScore(json.optInt("score"));
		entity.setExamTime(json.optInt("examTime"));
		entity.setCommentNum(json.optInt("commentNum"));
		entity.setClickNum(json.optInt("clickNum"));
		return entity;
	}
}
