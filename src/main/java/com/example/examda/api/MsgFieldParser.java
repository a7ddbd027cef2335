/*
 * Response parser returning the msg field text, or an empty string when it is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MsgFieldParser implements ResponseParser {

	MsgFieldParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		return root.optString("msg");
	}
}
