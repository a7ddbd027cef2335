package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.CourseCoupon;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the course coupons on offer from the "list" array.
 */
class CouponsParser implements ResponseParser {

	final ReviewApi api;

	CouponsParser(ReviewApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		List<CourseCoupon> list = new ArrayList<CourseCoupon>();
		JSONArray array = json.optJSONArray("list");
		// A missing "list" gives an empty list, not null.
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject gives null for entries that are not objects, and those are
				// skipped. The list can therefore be shorter than the array, but keeps its order.
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					list.add(CourseCoupon.getCourseCoupon(item));
				}
			}
		}
		return list;
	}
}
