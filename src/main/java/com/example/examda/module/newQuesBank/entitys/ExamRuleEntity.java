/*
 * Holds one exam rule, with its title, score, question count and starting number, read from a JSON
 * object by parseRule and exposed through setters only.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class ExamRuleEntity {

	private String rulesId;
	private int score;
	private String title;
	private int examNum;
	private int beginNo;
	
	public ExamRuleEntity(){}

	public void setRulesId(String rulesId) {
		this.rulesId = rulesId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public void setBeginNo(int beginNo) {
		this.beginNo = beginNo;
	}

	/**
	 * Missing keys become 0 for numbers and an empty string for rulesId and title; the object must
	 * not be null.
	 */
	public static ExamRuleEntity parseRule(JSONObject object){
		ExamRuleEntity rule = new ExamRuleEntity();
		rule.setBeginNo(object.optInt("beginNo"));
		rule.setExamNum(object.optInt("examNum"));
		rule.setRulesId(object.optString("rulesId"));
		rule.setScore(object.optInt("score"));
		rule.setTitle(object.optString("title"));
		
		return rule;
	}
}
