/*
 * Parses a book-detail reply into one Book built from the JSON object under the list key.
 */
package com.example.examda.module.eBook.remote;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.eBook.entitys.Book;

import org.json.JSONObject;

class BookDetailCallback implements ResponseParser{

	final BookApi api;

	BookDetailCallback(BookApi api){
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		return Book.fromJson(json.optJSONObject("list"));
	}
}
