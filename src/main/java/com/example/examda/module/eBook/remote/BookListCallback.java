/*
 * Turns a reply's list array into a list of Book objects; fetchMyBooks uses it for the member's
 * own books, whether the body came from the network or from BookCache.
 */
package com.example.examda.module.eBook.remote;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.eBook.entitys.Book;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookListCallback implements ResponseParser{

	final BookApi api;

	BookListCallback(BookApi api){
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		JSONArray books = json.optJSONArray("list");
		List<Object> objList = new ArrayList<Object>();
		// The null test inside the loop condition makes a missing array give an empty list rather
		// than null.
		for (int i = 0; books != null && i < books.length(); i++) {
			try {
				objList.add(Book.fromJson((JSONObject) books.get(i)));
			} catch (JSONException e) {
			}
		}
		return objList;
	}
}
