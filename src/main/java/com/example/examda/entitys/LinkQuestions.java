/*
 * Builds a serializable holder of QuestionList entries from a JSON object's "questionList" array,
 * parsing each element with QuestionList.getQuestionList and a null second argument, in array
 * order.
 */
package com.example.examda.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkQuestions implements Serializable {
	private List<QuestionList> questionList = new ArrayList();

	public static LinkQuestions getLinkQuestions(JSONObject obj) {
		LinkQuestions lqs = new LinkQuestions();
		JSONArray linkQuestionsArray = obj.optJSONArray("questionList");
		// A missing or non-array "questionList" gives an empty list instead of an error.
		if (linkQuestionsArray != null) {
			for (int i = 0; i < linkQuestionsArray.length(); i++) {
				lqs.addQuestionList(QuestionList.getQuestionList((JSONObject) linkQuestionsArray.opt(i), (JSONObject) null));
			}
		}
		return lqs;
	}

	public List<QuestionList> getQuestionList() {
		// The list itself is returned, so changes by callers show up here.
		return this.questionList;
	}

	public void addQuestionList(QuestionList questionlist) {
		this.questionList.add(questionlist);
	}
}
