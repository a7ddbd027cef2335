/*
 * Response parser that returns list as a string, falling back to msg when list is an empty JSON
 * array.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ListOrMsgParser implements ResponseParser {

	ListOrMsgParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		String returnStr = root.optString("list");
		// optString does not return null, so only the exact text [] triggers the fallback; a
		// missing list returns an empty string.
		if (returnStr == null || returnStr.equals("[]"))
		{
			returnStr = root.optString("msg");
		}
		return returnStr;
	}

}
