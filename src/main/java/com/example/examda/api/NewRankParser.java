/*
 * Response parser that hands the list object, or null when it is absent, to NewRankEntity and
 * returns the result.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.newDto.NewRankEntity;

import org.json.JSONObject;

class NewRankParser implements ResponseParser {

	NewRankParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		
		return NewRankEntity.getNewRankEntity(root.optJSONObject("list"));
	}
}
