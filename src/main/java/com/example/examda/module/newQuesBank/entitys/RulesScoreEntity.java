package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Score of one question type in a paper: the type, the score of each question and how many
 * questions of the type the paper holds.
 */
public class RulesScoreEntity implements Serializable {

	private static final long serialVersionUID = -2186630937510213562L;

	private int examType;
	private double score;
	private int num;

	public int getExamType() {
		return examType;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Null in gives null out, like ScoreRules. Missing keys become 0.
	 */
	public static RulesScoreEntity getRulesScore(JSONObject json) {
		if (json == null) {
			return null;
		}
		RulesScoreEntity entity = new RulesScoreEntity();
		entity.setExamType(json.optInt("examType"));
		// The explicit 0 matters: optDouble without a fallback returns NaN for a missing key, and
		// NaN would spread into any sum of scores.
		entity.setScore(json.optDouble("score", 0));
		entity.setNum(json.optInt("num"));
		return entity;
	}
}
