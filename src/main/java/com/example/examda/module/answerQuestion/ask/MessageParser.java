/*
 * Returns the msg string, rather than s, from the save-question response, or an empty string when
 * msg is missing.
 */
package com.example.examda.module.answerQuestion.ask;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class MessageParser implements ResponseParser {
	final AskService service;
	
	MessageParser(AskService service) {
		super();
		this.service = service;
	}

	@Override
	public Object parse(JSONObject row) {
		return row.optString("msg");
	}

}
