package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.UserCourse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the user's courses from the "list" array.
 */
class UserCoursesParser implements ResponseParser {

	final ReviewApi api;

	UserCoursesParser(ReviewApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		List<UserCourse> list = new ArrayList<UserCourse>();
		JSONArray array = json.optJSONArray("list");
		// A missing "list" gives an empty list, not null.
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// A non-object entry gives null here and is skipped. The remaining courses stay in
				// the order the server sent them.
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					list.add(UserCourse.getUserCourse(item));
				}
			}
		}
		return list;
	}
}
