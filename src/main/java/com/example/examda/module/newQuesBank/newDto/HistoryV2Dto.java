/*
 * Holds one history record, for either a single question or a whole set, with its status, progress
 * counts, rate and times, built from a JSON string by Gson. getHistoryDto maps JSON keys onto
 * fields by their exact names, so renaming a field silently stops it being filled. Keys absent
 * from the JSON leave numbers at 0 and strings at null, and a malformed string makes Gson throw.
 */
package com.example.examda.module.newQuesBank.newDto;

import com.google.gson.Gson;

import java.io.Serializable;

public class HistoryV2Dto implements Serializable{
	/**
	 * Fixed id for Java serialization, so instances written earlier can still be read after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = -883834282391592306L;
	private int historyType; // 历史记录类型 1-单个试题记录，2-套试题记录
	private String objectId; // 套试题记录：返回MD5;单个试题记录：返回0
	private int historyStatus; // 历史记录状态 1-整套试题未提交,2-整套试题已提交
	private int examNum; //做题总数（套试题记录有该值）
	private int doneNum; //已做题数（套试题记录有该值）
	private int rightNum; //做对题数（章节模拟，每日一练有该值）
	private int errorCount;//	做错题数（历年真题有此字段）
	private double rightRate; // 正确率（模拟考试有该值）	
	private String title;
	private String addTime;

	private String classId;
	private String md5;
	/**
	 * Filled only when the JSON carries a timeString key or a caller sets it.
	 */
	private String timeString;

	/**
	 * Gson sets the fields directly by reflection, not through the setters, so any logic added to
	 * a setter does not run during parsing.
	 */
	public static HistoryV2Dto getHistoryDto(String object) {
	    Gson gson = new Gson();
		return gson.fromJson(object, HistoryV2Dto.class);
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getHistoryType() {
		return historyType;
	}

	public void setHistoryType(int historyType) {
		this.historyType = historyType;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public int getHistoryStatus() {
		return historyStatus;
	}

	public void setHistoryStatus(int historyStatus) {
		this.historyStatus = historyStatus;
	}

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public int getRightNum() {
		return rightNum;
	}

	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public double getRightRate() {
		return rightRate;
	}

	public void setRightRate(double rightRate) {
		this.rightRate = rightRate;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getTimeString() {
		return timeString;
	}

	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}

}
