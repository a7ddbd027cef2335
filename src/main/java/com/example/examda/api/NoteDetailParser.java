/*
 * Response parser that serialises the list object to a string for NewNoteDetail. list must be
 * present as an object, because toString is called on it directly.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.newDto.NewNoteDetail;

import org.json.JSONObject;

class NoteDetailParser implements ResponseParser {

	NoteDetailParser(ExamApi3 outer) {
		this.outer = outer;
	}

	final ExamApi3 outer;

	@Override
	public Object parse(JSONObject root) {
		
		return NewNoteDetail.getNewNoteDetail(root.optJSONObject("list").toString());
	}
}
