/*
 * Parses one page of the book list into a PageResult holding the total count, the page index, the
 * page size and the Book objects.
 */
package com.example.examda.module.eBook.remote;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.eBook.entitys.Book;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookPageCallback implements ResponseParser {

	final BookApi api;

	BookPageCallback(BookApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		JSONArray books = json.optJSONArray("list");
		List<Object> objList = new ArrayList<Object>();
		PageResult pageResult = new PageResult();
		// Paging fields default to 0 when absent; index and size are read from pgIndex and pgSize,
		// not from the page and pageSize names used in the request.
		pageResult.setCount(json.optInt("count"));
		pageResult.setPageIndex(json.optInt("pgIndex"));
		pageResult.setPageSize(json.optInt("pgSize"));
		for (int i = 0; books != null && i < books.length(); i++) {
			try {
				objList.add(Book.fromJson((JSONObject) books.get(i)));
			} catch (JSONException e) {
			}
		}
		pageResult.setList(objList);	
		return pageResult;
	}
}
