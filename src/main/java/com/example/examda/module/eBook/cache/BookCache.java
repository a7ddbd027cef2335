package com.example.examda.module.eBook.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.examda.module.eBook.entitys.BookExtra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the reader keeps between visits: the user's book list for offline use, the last chapter
 * and page read, the font size, the one-time tips and the bookmarks. A bookmark is a page of a
 * chapter with its first line of text.
 */
public class BookCache {
	private static BookCache instance;
	private final Context context;
	private final SharedPreferences prefs;

	private BookCache(Context context) {
		// Keeps the application context, since the single instance lives as long as the process.
		this.context = context.getApplicationContext();
		prefs = this.context.getSharedPreferences("ebook_cache", Context.MODE_PRIVATE);
	}

	public static synchronized BookCache getInstance(Context context) {
		if (instance == null) {
			instance = new BookCache(context);
		}
		return instance;
	}

	public String getMyBooks(String userId) {
		return prefs.getString("mybooks_" + userId, null);
	}

	public void saveMyBooks(String userId, String json) {
		// commit writes synchronously, so each save is on disk when it returns.
		prefs.edit().putString("mybooks_" + userId, json).commit();
	}

	/** Share (0 to 100) of the book's chapters stored for offline reading. */
	public int getProgress(String bookId) {
		return BookLocalStore.cachedPercent(context, bookId);
	}

	/** 0 when none was saved. */
	public float getFontSize() {
		return prefs.getFloat("font_size", 0);
	}

	public void saveFontSize(float size) {
		prefs.edit().putFloat("font_size", size).commit();
	}

	public String getLastCatalogId(String bookId) {
		return prefs.getString("last_catalog_" + bookId, null);
	}

	public void saveLastCatalog(String bookId, String catalogId) {
		prefs.edit().putString("last_catalog_" + bookId, catalogId).commit();
	}

	/** Remembers the chapter just loaded as the book's last read one. */
	public void saveReadRecord(String bookId, String catalogId, String title) {
		// Writes the same key as saveLastCatalog, plus the chapter title.
		prefs.edit().putString("last_catalog_" + bookId, catalogId)
				.putString("last_title_" + bookId, title).commit();
	}

	/** Page last read in the chapter, 0 when none. */
	public int getCatalogIndex(String catalogId) {
		// Keyed by chapter id alone, not by book.
		return prefs.getInt("catalog_index_" + catalogId, 0);
	}

	public void saveCatalogIndex(String catalogId, int index) {
		prefs.edit().putInt("catalog_index_" + catalogId, index).commit();
	}

	public boolean isTipShown(String hint) {
		return prefs.getBoolean("tip_" + hint, false);
	}

	public void setTipShown(String hint, boolean shown) {
		prefs.edit().putBoolean("tip_" + hint, shown).commit();
	}

	public boolean isCollected(String catalogId, String bookId, int page) {
		JSONArray marks = marks(bookId);
		for (int i = 0; i < marks.length(); i++) {
			JSONObject mark = marks.optJSONObject(i);
			// A null chapter id never matches, so that page is never reported as marked.
			if (catalogId != null && catalogId.equals(mark.optString("catalogId")) && mark.optInt("page") == page) {
				return true;
			}
		}
		return false;
	}

	/** Adds a bookmark; false when the page is marked already. */
	public boolean addCollect(String catalogId, String bookId, String text, int page) {
		// A page counts as marked by chapter id and page number; the text is not compared.
		if (isCollected(catalogId, bookId, page)) {
			return false;
		}
		JSONArray marks = marks(bookId);
		try {
			marks.put(new JSONObject().put("catalogId", catalogId).put("page", page).put("text", text));
		} catch (JSONException e) {
			return false;
		}
		saveMarks(bookId, marks);
		return true;
	}

	/** Removes the bookmarks of the chapter; false when it had none. */
	public boolean removeCollect(String catalogId, String bookId) {
		JSONArray marks = marks(bookId);
		JSONArray kept = new JSONArray();
		for (int i = 0; i < marks.length(); i++) {
			JSONObject mark = marks.optJSONObject(i);
			// Drops every bookmark of the chapter, whatever its page. With a null chapter id all
			// are kept and the result is false.
			if (catalogId == null || !catalogId.equals(mark.optString("catalogId"))) {
				kept.put(mark);
			}
		}
		// Written back even when nothing was removed.
		saveMarks(bookId, kept);
		return kept.length() < marks.length();
	}

	/**
	 * The bookmarks of the book, oldest first, as the bookmark list shows them: label = chapter
	 * id, imageUrl = book id, order = page, summary = text.
	 */
	public List<BookExtra> loadChapterEntries(String bookId) {
		JSONArray marks = marks(bookId);
		List<BookExtra> entries = new ArrayList<BookExtra>();
		for (int i = 0; i < marks.length(); i++) {
			JSONObject mark = marks.optJSONObject(i);
			BookExtra entry = new BookExtra();
			entry.setLabel(mark.optString("catalogId"));
			entry.setImageUrl(bookId);
			entry.setOrder(mark.optInt("page"));
			entry.setSummary(mark.optString("text"));
			entries.add(entry);
		}
		return entries;
	}

	/** Removes the bookmarks selected in the given list. */
	public void removeMarks(String bookId, List<BookExtra> entries) {
		JSONArray marks = marks(bookId);
		JSONArray kept = new JSONArray();
		for (int i = 0; i < marks.length(); i++) {
			JSONObject mark = marks.optJSONObject(i);
			boolean remove = false;
			for (BookExtra entry : entries) {
				// A mark goes when a selected entry has its page and chapter id, the fields
				// loadChapterEntries fills in.
				if (entry.isSelected() && entry.getOrder() == mark.optInt("page")
						&& mark.optString("catalogId").equals(entry.getLabel())) {
					remove = true;
				}
			}
			if (!remove) {
				kept.put(mark);
			}
		}
		saveMarks(bookId, kept);
	}

	private JSONArray marks(String bookId) {
		try {
			// "[]" stands for a book with no saved bookmarks.
			return new JSONArray(prefs.getString("marks_" + bookId, "[]"));
		} catch (JSONException e) {
			// Stored text that does not parse reads as no bookmarks, and the next save replaces
			// it.
			return new JSONArray();
		}
	}

	private void saveMarks(String bookId, JSONArray marks) {
		prefs.edit().putString("marks_" + bookId, marks.toString()).commit();
	}
}
