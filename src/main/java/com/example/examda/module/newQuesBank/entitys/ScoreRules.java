/*
 * Holds three scoring values for a question and converts them from and to JSON. A null JSON object
 * maps to a null entity, and a null entity maps back to null JSON.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreRules implements Serializable {

	private static final long serialVersionUID = 1211723646669459484L;

	private double ruleScore;
	private double itemScore;
	private double errorScore;

	public double getRuleScore() {
		return ruleScore;
	}

	public void setRuleScore(double ruleScore) {
		this.ruleScore = ruleScore;
	}

	public double getItemScore() {
		return itemScore;
	}

	public void setItemScore(double itemScore) {
		this.itemScore = itemScore;
	}

	public double getErrorScore() {
		return errorScore;
	}

	public void setErrorScore(double errorScore) {
		this.errorScore = errorScore;
	}

	/**
	 * Missing or non-numeric keys become NaN through optDouble, not 0.
	 */
	public static ScoreRules getScoreRules(JSONObject json) {
		ScoreRules entity = new ScoreRules();
		if (json == null) {
			entity = null;
		} else {
			entity.setErrorScore(json.optDouble("errorScore"));
			entity.setItemScore(json.optDouble("itemScore"));
			entity.setRuleScore(json.optDouble("ruleScore"));
		}
		return entity;
	}

	public static JSONObject entity2Json(ScoreRules entity) {
		JSONObject json = null;
		if (entity == null) {
			json = null;
		} else {
			json = new JSONObject();
			try {
				// putOpt throws JSONException for a NaN value, and the empty catch swallows it.
				// That key and every key after it in this order are then missing from the result.
				json.putOpt("errorScore", entity.getErrorScore());
				json.putOpt("itemScore", entity.getItemScore());
				json.putOpt("ruleScore", entity.getRuleScore());
			} catch (JSONException e) {

			}
		}

		return json;
	}
}
