/*
 * Parses the teacher question-list response into a PageResult whose data is a list of
 * QuestionHolder, one per list entry. Each holder carries the question from ask and, as payload,
 * its answers from answerList. It reads the same keys and builds the same shape as
 * MyAskListParser, but folds the null checks into the loop conditions.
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

class TeacherAskListParser implements ResponseParser {
	final AskService service;

	TeacherAskListParser(AskService service) {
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

		// A response missing list gives an empty page, and an entry missing answerList
		// gives an empty list of answers.
		JSONArray list = row.optJSONArray("list");
		List<QuestionHolder> questionHolders = new ArrayList<QuestionHolder>();
		// For example, count 23, pgIndex 2 and pgSize 10 with ten entries give a PageResult
		// carrying 23, 2 and 10 and ten holders; an entry with three answers gets a payload of
		// size three.
		for (int i = 0; list != null && i < list.length(); i++) {
			QuestionHolder questionHolder = new QuestionHolder();
			List<Answer> answers = new ArrayList<Answer>();
			JSONArray answerList = ((JSONObject) list.opt(i)).optJSONArray("answerList");
			if (answerList != null && answerList.length() > 0) {

				for (int j = 0; j < answerList.length(); j++) {
					answers.add(new Answer().fromJson((JSONObject) answerList.opt(j)));
				}
			}

			Question question = new Question().fromJson(((JSONObject) list.opt(i)).optJSONObject("ask"));
			questionHolder.setQuestion(question);
			questionHolder.setPayload(answers);
			questionHolders.add(questionHolder);
		}
		pageResult.setData(questionHolders);
		return pageResult;
	}
}
