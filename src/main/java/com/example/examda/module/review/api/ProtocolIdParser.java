/*
 * Parser that passes the reply's "list" object and the flag 1 to Protoco.getProtoco;
 * ProtocolParser makes the same call with 0.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.Protoco;

import org.json.JSONObject;

class ProtocolIdParser implements ResponseParser {

	final ReviewApi api;

	ProtocolIdParser(ReviewApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return Protoco.getProtoco(json.optJSONObject("list"), 1);
	}

}
