/*
 * Parses the question-detail response from getAskDetail into a PageResult whose data is one
 * QuestionHolder. The ask object becomes the question, and every entry of answerList becomes an
 * Answer in the payload list. The paging fields come from count, pgIndex and pgSize, each 0 when
 * missing.
 */
package com.example.examda.module.answerQuestion.ask;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.Question;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AskDetailParser implements ResponseParser {
	final AskService service;

	AskDetailParser(AskService service) {
		super();
		this.service = service;
	}

	@Override
	public Object parse(JSONObject row) {
		PageResult pageResult = new PageResult();
		int count = row.optInt("count");
		pageResult.setCount(count);
		int pageIndex = row.optInt("pgIndex");
		pageResult.setPageIndex(pageIndex);
		int pageSize = row.optInt("pgSize");
		pageResult.setPageSize(pageSize);

		// Unlike MyAskListParser there is no null check: a response without list
		// throws here.
		JSONObject valueJSON = row.optJSONObject("list");
		QuestionHolder questionHolder = new QuestionHolder();
		questionHolder.setQuestion(new Question().fromJson(valueJSON.optJSONObject("ask")));
		List<Answer> answers = new ArrayList<Answer>();

		JSONArray answerList = valueJSON.optJSONArray("answerList");

		// A missing answerList counts as size 0, so the payload is then an empty list rather than
		// null, and callers can iterate it without a check.
		int answerSize = answerList == null ? 0 : answerList.length();
		if (answerSize > 0) {
			for (int i = 0; i < answerSize; i++) {
				answers.add(new Answer().fromJson((JSONObject) answerList.opt(i)));
			}
		}
		questionHolder.setPayload(answers);
		pageResult.setData(questionHolder);
		return pageResult;
	}
}
