/*
 * Keeps the e-book server responses as files so reading works offline: the save methods write the
 * raw JSON, and the load methods read it back into a Message with the same what and obj a network
 * load would give. Every path goes through bookDir, so a book's catalog and its chapters share one
 * folder. cachedPercent reads the stored catalog, walks it into a flat list of ids, and counts how
 * many of those ids have a chapter file.
 */
package com.example.examda.module.eBook.cache;

import android.content.Context;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;
import com.example.examda.module.eBook.entitys.BookCatalog;
import com.example.examda.module.eBook.entitys.BookCatalog2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline copy of the e-books: per book a folder under the app's files with the catalog response
 * (catalog.json) and one response per read chapter (<catalogId>.json), stored as the server sent
 * them. A load answers like a parsed response (what NetworkCallback.SUCCESS) or, with nothing
 * stored, with an empty Message.
 */
public class BookLocalStore {

	/**
	 * A missing or unreadable catalog file leaves what at its default and obj null, so callers can
	 * test what against NetworkCallback.SUCCESS to tell a stored catalog from none.
	 */
	public Message loadCatalogs(Context context, String bookId) {
		Message msg = new Message();
		JSONObject json = read(new File(bookDir(context, bookId), "catalog.json"));
		if (json != null) {
			msg.what = NetworkCallback.SUCCESS;
			msg.obj = parseCatalogs(json);
		}
		return msg;
	}

	public Message loadContent(Context context, String catalogId, String bookId) {
		Message msg = new Message();
		JSONObject json = read(new File(bookDir(context, bookId), catalogId + ".json"));
		// Only the first element of "list" is turned into content; a file with no "list" array, or
		// whose first element is not an object, gives the empty Message.
		JSONArray list = json == null ? null : json.optJSONArray("list");
		if (list != null && list.optJSONObject(0) != null) {
			msg.what = NetworkCallback.SUCCESS;
			msg.obj = BookCatalog2.getBookCatalog(list.optJSONObject(0));
		}
		return msg;
	}

	public void saveCatalogs(Context context, String bookId, JSONObject json) {
		write(new File(bookDir(context, bookId), "catalog.json"), json);
	}

	public void saveContent(Context context, String catalogId, String bookId, JSONObject json) {
		write(new File(bookDir(context, bookId), catalogId + ".json"), json);
	}

	/** Share (0 to 100) of the chapters of the stored catalog whose content is stored; 0 without catalog. */
	static int cachedPercent(Context context, String bookId) {
		File dir = bookDir(context, bookId);
		JSONObject json = read(new File(dir, "catalog.json"));
		if (json == null) {
			return 0;
		}
		List<String> ids = new ArrayList<String>();
		// Subsets are counted too, so a catalog of 2 entries with 3 children each gives 8 ids.
		collectIds(parseCatalogs(json), ids);
		if (ids.isEmpty()) {
			return 0;
		}
		int stored = 0;
		for (String id : ids) {
			if (new File(dir, id + ".json").exists()) {
				stored++;
			}
		}
		// Integer division rounds down: 2 stored of 3 ids gives 200 / 3 = 66, and 100 only when
		// every id has a file.
		return stored * 100 / ids.size();
	}

	/**
	 * Walks depth first, adding each entry before its subset, so nested chapters count like
	 * top-level ones.
	 */
	private static void collectIds(List<BookCatalog> catalogs, List<String> ids) {
		for (BookCatalog catalog : catalogs) {
			ids.add(catalog.getId());
			collectIds(catalog.getSubset(), ids);
		}
	}

	private static List<BookCatalog> parseCatalogs(JSONObject json) {
		List<BookCatalog> catalogs = new ArrayList<BookCatalog>();
		JSONArray list = json.optJSONArray("list");
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.optJSONObject(i);
				if (item != null) {
					catalogs.add(BookCatalog.getBookCatalog(item));
				}
			}
		}
		return catalogs;
	}

	private static File bookDir(Context context, String bookId) {
		// String.valueOf turns a null bookId into the folder name "null" and avoids a
		// NullPointerException.
		return new File(new File(context.getFilesDir(), "ebook"), String.valueOf(bookId));
	}

	/**
	 * A missing file, a read error and invalid JSON all give null, so callers see each of them as
	 * nothing stored.
	 */
	private static JSONObject read(File file) {
		if (!file.exists()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				// The buffer is sized from the file length, and the loop keeps reading because one
				// read may return fewer bytes; at an early end of stream only the off bytes
				// already read are decoded.
				byte[] data = new byte[(int) file.length()];
				int off = 0;
				while (off < data.length) {
					int n = in.read(data, off, data.length - off);
					if (n < 0) {
						break;
					}
					off += n;
				}
				return new JSONObject(new String(data, 0, off, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		}
	}

	private static void write(File file, JSONObject json) {
		// The book folder is created on the first save; a failed write is only logged and the
		// caller is not told.
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(json.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
