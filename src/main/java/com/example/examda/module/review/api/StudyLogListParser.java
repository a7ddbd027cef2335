/*
 * Builds a PageResult from a study-log page reply. count, pgIndex and pgSize become the paging
 * numbers, each 0 when missing. Each element of "list" becomes a Studylog, and the list is empty
 * when "list" is absent or not an array.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.review.entitys.Studylog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StudyLogListParser implements ResponseParser {

	final ReviewApi api;

	StudyLogListParser(ReviewApi api) {
		this.api = api;
	}
	
	@Override
	public Object parse(JSONObject json) {
		PageResult result = new PageResult();
		result.setCount(json.optInt("count"));
		result.setPageIndex(json.optInt("pgIndex"));
		result.setPageSize(json.optInt("pgSize"));
		List<Studylog> list = new ArrayList<Studylog>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// Any element that is not a JSON object, including JSON null, makes this cast
				// throw ClassCastException.
				list.add(Studylog.getStudylog((JSONObject) array.opt(i)));
			}
		}
		result.setList(list);
		return result;
	}

}
