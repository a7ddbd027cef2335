/*
 * Parses a catalog reply into a list of BookCatalog objects and, when the request allowed the
 * cache, stores the raw JSON through BookLocalStore, which fetchBookCatalogs reads first for type
 * 0 requests.
 */
package com.example.examda.module.eBook.remote;

import android.content.Context;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.eBook.cache.BookLocalStore;
import com.example.examda.module.eBook.entitys.BookCatalog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookCatalogCallback implements ResponseParser{

	final BookApi api;
	private final int cacheMode;
	private final Context context;
	private final String bookId;

	BookCatalogCallback(BookApi api, int cacheMode, Context context, String bookId){
		this.api = api;
		this.cacheMode = cacheMode;
		this.context = context;
		this.bookId = bookId;
	}

	@Override
	public Object parse(JSONObject json) {
		JSONArray catalogs = json.optJSONArray("list");
		List<Object> objList = new ArrayList<Object>();
		if(catalogs!=null){
			for (int i = 0; i < catalogs.length(); i++) {
				try {
					objList.add(BookCatalog.getBookCatalog((JSONObject) catalogs.get(i)));
				} catch (JSONException e) {
				}
			}
		}	
		// Nothing is saved when cacheMode is not 0 or no entry was parsed, so an empty reply is
		// never passed to the local store.
		if(cacheMode == 0 && catalogs!=null && objList.size() > 0)// 只在非强制刷新的情况下，才保存缓存
			new BookLocalStore().saveCatalogs(context, bookId, json);
		return objList;
	}
}
