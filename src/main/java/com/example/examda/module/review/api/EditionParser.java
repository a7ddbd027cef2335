package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.Edition;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the editions (teacher versions) of a class from the "list" array.
 */
class EditionParser implements ResponseParser {

	final ReviewApi api;

	EditionParser(ReviewApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		List<Edition> list = new ArrayList<Edition>();
		JSONArray array = json.optJSONArray("list");
		// A missing "list" gives an empty list, not null.
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// Entries that are not JSON objects are dropped. The rest keep their array order,
				// so list positions need not match array indexes.
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					list.add(Edition.getEdition(item));
				}
			}
		}
		return list;
	}
}
