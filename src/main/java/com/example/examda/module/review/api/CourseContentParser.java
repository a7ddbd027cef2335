/*
 * Parser that hands the reply's "list" object to CourseNewContent.getCourseNewContent. When that
 * key is missing or not an object, it hands over null.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.CourseNewContent;

import org.json.JSONObject;

class CourseContentParser implements ResponseParser {

	final ReviewApi api;

	CourseContentParser(ReviewApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		return CourseNewContent.getCourseNewContent(json.optJSONObject("list"));
	}

}
