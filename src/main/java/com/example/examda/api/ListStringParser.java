/*
 * Response parser that returns the list field as a string, or an empty string when it is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ListStringParser implements ResponseParser {

	ListStringParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		return root.optString("list");
	}

}
