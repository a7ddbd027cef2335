/*
 * Response parser that builds a PageResult from the reply's count and one question detail parsed
 * from the list object with the given context.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

import org.json.JSONObject;

class CountedQuestionParser implements ResponseParser {

	CountedQuestionParser(ExamApi3 outer, Context context) {
		this.outer = outer;
		this.context = context;
	}

	final ExamApi3 outer;
	private final Context context;

	@Override
	public Object parse(JSONObject root) {
		PageResult pageResult = new PageResult();
		pageResult.setCount(root.optInt("count"));
		JSONObject object = root.optJSONObject("list");
		// Without a list object only the count is set and the data stays unset.
		if (object != null) {
			NQuestionDetailEntity item = NQuestionDetailEntity.getNQuestionDetailEntity(context, object);
			pageResult.setData(item);
		}
		return pageResult;
	}
}
