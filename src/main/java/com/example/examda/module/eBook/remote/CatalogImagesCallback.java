/*
 * Parses a catalog-images response: when the "list" array holds at least one entry, the whole
 * response JSON is stored in BookContentCache under this catalog id, and the array itself is
 * returned, or null when the response has none.
 */
package com.example.examda.module.eBook.remote;

import android.content.Context;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.eBook.cache.BookContentCache;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the image list of a catalog entry and hands on its "list".
 */
class CatalogImagesCallback implements ResponseParser {

	final BookApi api;
	private final Context context;
	private final String catalogId;

	CatalogImagesCallback(BookApi api, Context context, String catalogId) {
		this.api = api;
		this.context = context;
		this.catalogId = catalogId;
	}

	@Override
	public Object parse(JSONObject json) {
		JSONArray images = json.optJSONArray("list");
		// An empty or missing list writes nothing to the cache.
		if (images != null && images.length() > 0) {
			BookContentCache.getInstance(context).saveCatalogImages(catalogId, json.toString());
		}
		return images;
	}
}
