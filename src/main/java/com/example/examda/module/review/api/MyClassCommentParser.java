/*
 * Parser that hands the reply's "list" object to MyClassComtent.getMyClassComtent. When that key
 * is missing or not an object, it hands over null.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.MyClassComtent;

import org.json.JSONObject;

class MyClassCommentParser implements ResponseParser {

	final ReviewApi api;

	MyClassCommentParser(ReviewApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return MyClassComtent.getMyClassComtent(json.optJSONObject("list"));
	}

}
