package com.example.examda.module.eBook.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The image list response of each catalog entry, kept so the images need not be asked again.
 */
public class BookContentCache {
	private static BookContentCache instance;
	private final SharedPreferences prefs;

	private BookContentCache(Context context) {
		// The application context keeps the shared instance from holding an activity. The first
		// caller's context opens the prefs file for the whole process.
		prefs = context.getApplicationContext().getSharedPreferences("ebook_catalog_images", Context.MODE_PRIVATE);
	}

	public static synchronized BookContentCache getInstance(Context context) {
		if (instance == null) {
			instance = new BookContentCache(context);
		}
		return instance;
	}

	/** The stored response text, or null. */
	public String getCatalogImages(String catalogId) {
		return prefs.getString(catalogId, null);
	}

	public void saveCatalogImages(String catalogId, String json) {
		// commit() writes before it returns. A later getCatalogImages sees the new text.
		prefs.edit().putString(catalogId, json).commit();
	}
}
