/*
 * Response parser that passes the list object, as a string, to NewPaperDetailEntity. It returns
 * null when list is absent or is not an object.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;

import org.json.JSONObject;

class PaperDetailParser implements ResponseParser {

	PaperDetailParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		Object entity = null;
		JSONObject list = root.optJSONObject("list");
		if (list != null) {
			entity = NewPaperDetailEntity.getPaperDetailEntity(list.toString());
		}
		return entity;
	}
}
