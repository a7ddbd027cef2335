/*
 * Returns the string under key s from the answer-like response, or an empty string when s is
 * missing.
 */
package com.example.examda.module.answerQuestion.ask;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class AnswerAgreeParser implements ResponseParser {
	final AskService service;
	
	AnswerAgreeParser(AskService service) {
		super();
		this.service = service;
	}

	@Override
	public Object parse(JSONObject row) {
		return row.optString("s");
	}

}
