/*
 * Parses a chapter-content reply into one BookCatalog2 and saves the raw JSON through
 * BookLocalStore when that chapter has text; fetchBookContent reads that saved copy first for type
 * 0 requests.
 */
package com.example.examda.module.eBook.remote;

import android.content.Context;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.eBook.cache.BookLocalStore;
import com.example.examda.module.eBook.entitys.BookCatalog2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookContentCallback implements ResponseParser{

	final BookApi api;
	private final Context context;
	private final String catalogId;
	private final String bookId;

	BookContentCallback(BookApi api, Context context, String catalogId, String bookId){
		this.api = api;
		this.context = context;
		this.catalogId = catalogId;
		this.bookId = bookId;
	}

	@Override
	public Object parse(JSONObject json) {
		// Starts as an empty chapter so a missing or empty list still returns an object; the break
		// keeps only the first entry that parses.
		BookCatalog2 chapter = new BookCatalog2();
		JSONArray contents = json.optJSONArray("list");
		if(contents!=null){
			for (int i = 0; i < contents.length(); i++) {
				try {
					chapter = BookCatalog2.getBookCatalog((JSONObject) contents.get(i));
					break;
				} catch (JSONException e) {
				}
			}
		}
		if(chapter!=null && chapter.getContent()!=null
					&& !chapter.getContent().equals("")){
			new BookLocalStore().saveContent(context, catalogId, bookId, json);
		}
		
		return chapter;
	}
}
