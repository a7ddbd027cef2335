/*
 * Holds a user's result for one paper: scores, times, correct rate and question counts, filled
 * from a JSON object by parsePaper and read through getters. Only parsePaper and the setters write
 * the fields. Nothing here derives one value from another, so counts such as rightExamCount and
 * errorExamCount are kept exactly as the JSON gives them.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class PaperScoreEntity {
	private String paperId;// 试卷ID
	private String paperName;//试卷名称
	private double userScore;// 用户分数
	private int paperScore;// 试卷分数
	private int userExamTime;// 答题时长
	private int paperExamTime;// 考试时长
	private double rightRatio;// 正确率
	private int moreThan;// 超過

	private int examCount;	 // 试题数
	private int errorExamCount;	 // 错题数
	private int rightExamCount;	 // 对题数
	private double lastRatio;	 // 上次得分率
	
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	
	public double getUserScore() {
		return userScore;
	}

	public void setUserScore(double userScore) {
		this.userScore = userScore;
	}

	public int getPaperScore() {
		return paperScore;
	}

	public void setPaperScore(int paperScore) {
		this.paperScore = paperScore;
	}

	public void setUserExamTime(int userExamTime) {
		this.userExamTime = userExamTime;
	}

	public int getPaperExamTime() {
		return paperExamTime;
	}

	public void setPaperExamTime(int paperExamTime) {
		this.paperExamTime = paperExamTime;
	}

	public double getRightRatio() {
		return rightRatio;
	}

	public void setRightRatio(double rightRatio) {
		this.rightRatio = rightRatio;
	}

	public int getMoreThan() {
		return moreThan;
	}

	public void setMoreThan(int moreThan) {
		this.moreThan = moreThan;
	}

	public int getExamCount() {
		return examCount;
	}

	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}

	public int getErrorExamCount() {
		return errorExamCount;
	}

	public void setErrorExamCount(int errorExamCount) {
		this.errorExamCount = errorExamCount;
	}

	public int getRightExamCount() {
		return rightExamCount;
	}

	public void setRightExamCount(int rightExamCount) {
		this.rightExamCount = rightExamCount;
	}

	public double getLastRatio() {
		return lastRatio;
	}

	public void setLastRatio(double lastRatio) {
		this.lastRatio = lastRatio;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	/**
	 * Every field comes from the key of the same name. Absent integer keys give 0 and absent text
	 * gives an empty string.
	 */
	public static PaperScoreEntity parsePaper(JSONObject object){
		PaperScoreEntity  score = new PaperScoreEntity();
		score.setMoreThan(object.optInt("moreThan"));
		score.setPaperExamTime(object.optInt("paperExamTime"));
		score.setPaperId(object.optString("paperId"));
		score.setPaperScore(object.optInt("paperScore"));
		// optDouble returns NaN, not 0, when a key is missing or not numeric. So rightRatio,
		// userScore and lastRatio may be NaN, and any display or comparison of them must allow for
		// that.
		score.setRightRatio(object.optDouble("rightRatio"));
		score.setUserExamTime(object.optInt("userExamTime"));
		score.setUserScore(object.optDouble("userScore"));
		score.setPaperName(object.optString("paperName"));
		score.setExamCount(object.optInt("examCount"));
		score.setRightExamCount(object.optInt("rightExamCount"));
		score.setErrorExamCount(object.optInt("errorExamCount"));
		score.setLastRatio(object.optDouble("lastRatio"));
		return score;
	}
}
