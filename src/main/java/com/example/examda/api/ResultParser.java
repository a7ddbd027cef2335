/*
 * Response parser that reads the result object nested inside list and parses it into a
 * PaperScoreEntity. It returns null when either level is missing.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.PaperScoreEntity;

import org.json.JSONObject;

class ResultParser implements ResponseParser {

	ResultParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		Object entity = null;
		
		JSONObject list = root.optJSONObject("list");
		JSONObject object = null;
		if (list != null) {
			object = list.optJSONObject("result");
		}
		if (object != null) {
			entity = PaperScoreEntity.parsePaper(object);
		}
		return entity;
	}
}
