/*
 * Turns a response object into a list of Studypopup items, one for each JSON object in its "list"
 * array.
 */
package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.newlesson.entity.Studypopup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the study-centre categories of the "list" array, empty when it is absent.
 */
class StudyPopupParser implements ResponseParser {

	final MyClassApi owner;

	StudyPopupParser(MyClassApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject jObj) {
		List<Studypopup> list = new ArrayList<Studypopup>();
		JSONArray jList = jObj.optJSONArray("list");
		// A missing array gives an empty list rather than null, and entries that are not objects
		// are skipped, so [{...}, "x"] yields one item.
		if (jList != null) {
			for (int i = 0; i < jList.length(); i++) {
				JSONObject item = jList.optJSONObject(i);
				if (item != null) {
					list.add(Studypopup.getStudypopup(item));
				}
			}
		}
		return list;
	}
}
