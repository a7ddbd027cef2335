/*
 * Turns the response's "list" object into a ClassDetail via ClassDetail.getClassDetail, and
 * returns null without calling it when "list" is missing or not an object.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newlesson.entity.ClassDetail;

import org.json.JSONObject;

class ClassDetailParser implements ResponseParser {

	final MyClassApi owner;

	ClassDetailParser(MyClassApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject jObj) {
		JSONObject jobj = jObj.optJSONObject("list");
		ClassDetail detail = null;
		if (jobj != null) {
			detail = ClassDetail.getClassDetail(jobj);
		}
		return detail;
	}

}
