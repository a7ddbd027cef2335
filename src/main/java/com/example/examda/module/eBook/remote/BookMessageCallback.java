/*
 * Reduces a reply to its msg text, or an empty string when that key is absent.
 */
package com.example.examda.module.eBook.remote;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class BookMessageCallback implements ResponseParser{

	final BookApi api;

	BookMessageCallback(BookApi api){
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		return json.optString("msg");
	}
}
