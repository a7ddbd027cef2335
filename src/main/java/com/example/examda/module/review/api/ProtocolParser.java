/*
 * Parser that passes the reply's "list" object and the flag 0 to Protoco.getProtoco;
 * ProtocolIdParser makes the same call with 1.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.Protoco;

import org.json.JSONObject;

class ProtocolParser implements ResponseParser {

	final ReviewApi api;

	ProtocolParser(ReviewApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return Protoco.getProtoco(json.optJSONObject("list"), 0);
	}

}
