/*
 * Parses the reply-list response from getMoreReplyList into a PageResult with count, pgIndex and
 * pgSize as paging fields, each 0 when missing. The list object yields one QuestionHolder holding
 * the question from ask, one Answer from answer as payload, and a tag of Review entries built from
 * reviewList.
 */
package com.example.examda.module.answerQuestion.ask;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.Question;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;
import com.example.examda.module.answerQuestion.entitys.Review;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AnswerDetailParser implements ResponseParser {
	final AskService service;

	AnswerDetailParser(AskService service) {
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

		JSONObject valueJSON = row.optJSONObject("list");
		QuestionHolder questionHolder = new QuestionHolder();
		questionHolder.setQuestion(new Question().fromJson(valueJSON.optJSONObject("ask")));
		Answer answer = new Answer();
		// The payload here is a single Answer, not a list as in AskDetailParser, so code reading
		// it must cast to Answer.
		questionHolder.setPayload(answer.fromJson(valueJSON.optJSONObject("answer")));
		List<Review> reviewModels = new ArrayList<Review>();
		JSONArray reviewList = valueJSON.optJSONArray("reviewList");
		// The tag is set only when reviewList is present; an empty array still sets an empty list.
		if (reviewList != null) {
			int reviewSize = reviewList.length();
			if (reviewSize > 0) {
				for (int i = 0; i < reviewSize; i++) {
					reviewModels.add(new Review().fromJson((JSONObject) reviewList.opt(i)));
				}
			}
			questionHolder.setTag(reviewModels);
		}
		pageResult.setData(questionHolder);
		return pageResult;
	}
}
