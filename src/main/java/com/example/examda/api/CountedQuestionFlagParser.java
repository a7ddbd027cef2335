/*
 * Response parser that builds a PageResult from the reply's count and one question detail parsed
 * from the list object. The context and the withAnswers flag given at construction are passed to
 * the parse.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

import org.json.JSONObject;

class CountedQuestionFlagParser implements ResponseParser {

	CountedQuestionFlagParser(ExamApi3 outer, Context context, boolean withAnswers) {
		this.outer = outer;
		this.context = context;
		this.withAnswers = withAnswers;
	}

	final ExamApi3 outer;
	private final Context context;
	private final boolean withAnswers;

	@Override
	public Object parse(JSONObject root) {
		PageResult pageResult = new PageResult();
		pageResult.setCount(root.optInt("count"));
		JSONObject object = root.optJSONObject("list");
		// Without a list object the result carries only the count, and no data is set.
		if (object != null) {
			NQuestionDetailEntity item = NQuestionDetailEntity.getNQuestionDetailEntity(context, object, withAnswers);
			pageResult.setData(item);
		}
		return pageResult;
	}
}
