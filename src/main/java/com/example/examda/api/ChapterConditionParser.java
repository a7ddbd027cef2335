/*
 * Response parser that turns the reply's list object into a ChapterConditionEntity. It returns
 * null when list is absent or is not an object.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;

import org.json.JSONObject;

class ChapterConditionParser implements ResponseParser {

	ChapterConditionParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {		
		JSONObject list = root.optJSONObject("list");
		if (list != null) {
			return ChapterConditionEntity.getChapterConditionEntity(list);
		}
		return null;
	}
}
