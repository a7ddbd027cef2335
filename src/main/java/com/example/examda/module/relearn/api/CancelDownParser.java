/*
 * Parser for the cancel-download reply that returns its "msg" value as a String, empty when the
 * key is missing.
 */
package com.example.examda.module.relearn.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class CancelDownParser implements ResponseParser {

	final RelearnApi api;

	CancelDownParser(RelearnApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return json.optString("msg");
	}

}
