/*
 * Response parser that builds a PageResult from the reply's count and the papers in its list
 * array.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CountedListParser implements ResponseParser {

	CountedListParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		PageResult pageResult = new PageResult();
		// optInt gives 0 when count is missing.
		pageResult.setCount(root.optInt("count"));
		List<PaperEntity> items = new ArrayList<PaperEntity>();
		JSONArray array = root.optJSONArray("list");
		// A missing or empty array still yields an empty list, not null; each element is parsed
		// with the flag false.
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); ++i) {
				PaperEntity item = PaperEntity.fromJson(array.optJSONObject(i), false);
				items.add(item);
			}
		}
		pageResult.setData(items);
		return pageResult;
	}
}
