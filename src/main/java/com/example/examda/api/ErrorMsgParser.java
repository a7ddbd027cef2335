/*
 * Response parser returning the reply's msg text, or an empty string when it is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ErrorMsgParser implements ResponseParser {

	ErrorMsgParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		return root.optString("msg");
	}
}
