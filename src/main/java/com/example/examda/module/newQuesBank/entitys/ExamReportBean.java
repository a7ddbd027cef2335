/*
 * Carries a learner's study report for one class: counts of chapters, study days, papers, exams,
 * errors and favorites, totals of time and score, an average, three int rates and three messages
 * (level, diligence, advice). getExamReportBean fills every field from a single JSON object. The
 * class does no arithmetic on any value, so their meaning rests with the server that sends them
 * and the code that displays them.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

public class ExamReportBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String advice;
	private String levelMsg;
	private String diligenceMsg;
	private String id;
	private String userId;
	private String classId;
	/**
	 * The counts and totals from chapterSum through userExamTopAvg are held as text. A JSON number
	 * 12 arrives as "12" and 3.5 as "3.5", so callers that need arithmetic must parse them first.
	 */
	private String chapterSum;
	private String examDaySum;
	private String paperSum;
	private String examSum;
	private String errorCount;
	private String timeSum;
	private String scoreSum;
	private String favCount;
	private String userExamTopAvg;
	/**
	 * The three rates are ints. optInt truncates a fractional JSON value, so 66.7 becomes 66.
	 */
	private int rightRate;
	private int ratePercentage;
	private int scorePercentage;
	
	
	public String getLevelMsg() {
		return levelMsg;
	}

	public void setLevelMsg(String levelMsg) {
		this.levelMsg = levelMsg;
	}

	public String getDiligenceMsg() {
		return diligenceMsg;
	}

	public void setDiligenceMsg(String diligenceMsg) {
		this.diligenceMsg = diligenceMsg;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	/**
	 * Maps each JSON key to the field of the same name. A missing string key becomes "" and a
	 * missing int key becomes 0, so the string getters of a parsed bean do not return null. Only a
	 * bean filled through the setters can hold null strings.
	 */
	public static ExamReportBean getExamReportBean(JSONObject jsonObject){
		ExamReportBean examReportBean = new ExamReportBean();
		examReportBean.setId(jsonObject.optString("id"));
		examReportBean.setUserId(jsonObject.optString("userId"));
		examReportBean.setClassId(jsonObject.optString("classId"));
		examReportBean.setChapterSum(jsonObject.optString("chapterSum"));
		examReportBean.setExamDaySum(jsonObject.optString("examDaySum"));
		examReportBean.setPaperSum(jsonObject.optString("paperSum"));
		examReportBean.setExamSum(jsonObject.optString("examSum"));
		examReportBean.setErrorCount(jsonObject.optString("errorCount"));
		examReportBean.setTimeSum(jsonObject.optString("timeSum"));
		examReportBean.setScoreSum(jsonObject.optString("scoreSum"));
		examReportBean.setFavCount(jsonObject.optString("favCount"));
		examReportBean.setUserExamTopAvg(jsonObject.optString("userExamTopAvg"));
		examReportBean.setRightRate(jsonObject.optInt("rightRate"));
		examReportBean.setRatePercentage(jsonObject.optInt("ratePercentage"));
		examReportBean.setScorePercentage(jsonObject.optInt("scorePercentage"));
		examReportBean.setLevelMsg(jsonObject.optString("levelMsg"));
		examReportBean.setDiligenceMsg(jsonObject.optString("diligenceMsg"));
		examReportBean.setAdvice(jsonObject.optString("advice"));
		return examReportBean;
		
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getChapterSum() {
		return chapterSum;
	}
	public void setChapterSum(String chapterSum) {
		this.chapterSum = chapterSum;
	}
	public String getExamDaySum() {
		return examDaySum;
	}
	public void setExamDaySum(String examDaySum) {
		this.examDaySum = examDaySum;
	}
	public String getPaperSum() {
		return paperSum;
	}
	public void setPaperSum(String paperSum) {
		this.paperSum = paperSum;
	}
	public String getExamSum() {
		return examSum;
	}
	public void setExamSum(String examSum) {
		this.examSum = examSum;
	}
	public String getErrorCount() {
		return errorCount;
	}
	public void setErrorCount(String errorCount) {
		this.errorCount = errorCount;
	}
	public String getTimeSum() {
		return timeSum;
	}
	public void setTimeSum(String timeSum) {
		this.timeSum = timeSum;
	}
	public String getScoreSum() {
		return scoreSum;
	}
	public void setScoreSum(String scoreSum) {
		this.scoreSum = scoreSum;
	}
	public String getFavCount() {
		return favCount;
	}
	public void setFavCount(String favCount) {
		this.favCount = favCount;
	}
	public String getUserExamTopAvg() {
		return userExamTopAvg;
	}
	public void setUserExamTopAvg(String userExamTopAvg) {
		this.userExamTopAvg = userExamTopAvg;
	}
	
	
	public int getRightRate() {
		return rightRate;
	}

	public void setRightRate(int rightRate) {
		this.rightRate = rightRate;
	}

	public int getRatePercentage() {
		return ratePercentage;
	}

	public void setRatePercentage(int ratePercentage) {
		this.ratePercentage = ratePercentage;
	}

	public int getScorePercentage() {
		return scorePercentage;
	}

	public void setScorePercentage(int scorePercentage) {
		this.scorePercentage = scorePercentage;
	}

	/**
	 * A static accessor that returns the class's fixed serialization id. It does not depend on any
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
