/*
 * Parser that builds a RelearnRecord from the reply's "list" object. When that key is missing or
 * not an object, optJSONObject gives null and that null goes to fromJson.
 */
package com.example.examda.module.relearn.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.relearn.model.RelearnRecord;

import org.json.JSONObject;

class GetRelearnParser implements ResponseParser {

	final RelearnApi api;

	GetRelearnParser(RelearnApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return RelearnRecord.fromJson(json.optJSONObject("list"));
	}

}
