package com.example.examda.module.newQuesBank.newDto;

import java.io.Serializable;

/**
 * One scoring rule of a paper, mapped by Gson inside NewPaperDetailEntity.examdaRulesList.
 * title has the form "name|||about"; scoreSet, when present, is "full score|score per option".
 */
public class ExamdaRulesEntity implements Serializable {

	private static final long serialVersionUID = 4205826011470851136L;

	private String rulesId;

	private String title;

	/**
	 * The underscore is part of the JSON key Gson matches, so the field must stay named exam_Type.
	 */
	private int exam_Type;

	private int examNum;

	private double score;

	/**
	 * Null when the key is absent. String.split takes a regex, so the bar must be escaped to split
	 * on it.
	 */
	private String scoreSet;

	public String getRulesId() {
		return rulesId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getExam_Type() {
		return exam_Type;
	}

	public void setExam_Type(int exam_Type) {
		this.exam_Type = exam_Type;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public String getScoreSet() {
		return scoreSet;
	}
}
