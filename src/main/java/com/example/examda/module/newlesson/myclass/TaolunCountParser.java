/*
 * Returns the discussion count as the string form of "list" via optString, not as a number; an
 * absent key gives an empty string.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class TaolunCountParser implements ResponseParser {

	final MyClassApi owner;

	TaolunCountParser(MyClassApi owner) {
		this.owner = owner;

	}

	@Override
	public Object parse(JSONObject jObj) {
		return jObj.optString("list");
	}
}
