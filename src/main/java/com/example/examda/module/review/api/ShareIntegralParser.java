/*
 * Parser for the share-integral reply that returns its "msg" value as a String, empty when the key
 * is missing.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class ShareIntegralParser implements ResponseParser {

	final ReviewApi api;

	ShareIntegralParser(ReviewApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return json.optString("msg");
	}

}
