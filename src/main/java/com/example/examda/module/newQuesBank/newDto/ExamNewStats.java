/*
 * Holds per-question statistics keyed by new and old question ids. They cover the last attempt
 * time, the most chosen wrong answer, note and comment counts, and tallies of attempts,
 * favourites, right and wrong answers. getExamNewStats fills every field from the JSON key of the
 * same name. The class does no arithmetic, so examDoNum is never checked against examRightNum plus
 * examErrorNum.
 */
package com.example.examda.module.newQuesBank.newDto;

import org.json.JSONObject;

public class ExamNewStats {
	private String recId;// 新的记录ID
	private String examId;// id
	private String oldExamId;// 老的ID
	/**
	 * Read with optLong, so an absent or non-numeric value gives 0.
	 */
	private long lastDate;// 最后一次做题日期
	private String maxWrongAnswer;// 最多选中次数的答案
	private int noteNum;// 笔记数量
	private int analysisNum;// 评论数量
	private int examDoNum;// 做题次数
	private int examFavNum;// 收藏次数
	private int examRightNum;// 做对次数
	private int examErrorNum;// 做错次数
	
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public long getLastDate() {
		return lastDate;
	}
	public void setLastDate(long lastDate) {
		this.lastDate = lastDate;
	}
	public String getRecId() {
		return recId;
	}
	public void setRecId(String recId) {
		this.recId = recId;
	}
	public String getOldExamId() {
		return oldExamId;
	}
	public void setOldExamId(String oldExamId) {
		this.oldExamId = oldExamId;
	}
	public int getNoteNum() {
		return noteNum;
	}
	public void setNoteNum(int noteNum) {
		this.noteNum = noteNum;
	}
	public int getAnalysisNum() {
		return analysisNum;
	}
	public void setAnalysisNum(int analysisNum) {
		this.analysisNum = analysisNum;
	}
	public int getExamDoNum() {
		return examDoNum;
	}
	public void setExamDoNum(int examDoNum) {
		this.examDoNum = examDoNum;
	}
	public int getExamFavNum() {
		return examFavNum;
	}
	public void setExamFavNum(int examFavNum) {
		this.examFavNum = examFavNum;
	}
	public int getExamRightNum() {
		return examRightNum;
	}
	public void setExamRightNum(int examRightNum) {
		this.examRightNum = examRightNum;
	}
	public int getExamErrorNum() {
		return examErrorNum;
	}
	public void setExamErrorNum(int examErrorNum) {
		this.examErrorNum = examErrorNum;
	}
	public String getMaxWrongAnswer() {
		return maxWrongAnswer;
	}
	public void setMaxWrongAnswer(String maxWrongAnswer) {
		this.maxWrongAnswer = maxWrongAnswer;
	}
	
	/**
	 * Text fields such as maxWrongAnswer become empty strings and counts 0 when their keys are
	 * missing; the object must not be null. Each setter is called once here, so a new field is
	 * filled only if a matching line is added to this method.
	 */
	public static ExamNewStats getExamNewStats(JSONObject object){
		ExamNewStats stats = new ExamNewStats();
		stats.setAnalysisNum(object.optInt("analysisNum"));
		stats.setExamDoNum(object.optInt("examDoNum"));
		stats.setExamErrorNum(object.optInt("examErrorNum"));
		stats.setExamFavNum(object.optInt("examFavNum"));
		stats.setExamId(object.optString("examId"));
		stats.setExamRightNum(object.optInt("examRightNum"));
		stats.setLastDate(object.optLong("lastDate"));
		stats.setMaxWrongAnswer(object.optString("maxWrongAnswer"));
		stats.setNoteNum(object.optInt("noteNum"));
		stats.setOldExamId(object.optString("oldExamId"));
		stats.setRecId(object.optString("recId"));
		
		return stats;
	}
}
