package com.bravoza.library.cache;

import android.content.Context;

import com.bravoza.library.methods.util.InputValidator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One JSONObject kept in the file getRootPath() + dir + "/" + key. Changes to it are written by
 * {@link #commit()}.
 */
public class JsonFileCache {

	private final File file;
	private JSONObject data;

	public JsonFileCache(Context context, String key, String dir) {
		// The directory is the root path with dir appended as is, so dir needs its own leading
		// "/". The key is the file name inside it.
		file = new File(new InputValidator().getRootPath() + dir, key);
		// The file is read only once, here. Later changes to the file on disk are not seen by this
		// instance.
		data = read();
	}

	/** The live object; changes to it are kept by commit(). */
	public JSONObject getData() {
		return data;
	}

	public void put(String name, JSONArray value) {
		putValue(name, value);
	}

	public void put(String name, JSONObject value) {
		putValue(name, value);
	}

	public void put(String name, boolean value) {
		putValue(name, value);
	}

	/** The array stored under name; an empty one when none is. */
	public JSONArray getJSONArray(String name) {
		// optJSONArray gives null both when the name is missing and when its value is not an
		// array.
		JSONArray array = data.optJSONArray(name);
		return array != null ? array : new JSONArray();
	}

	public JSONObject getJSONObject(String name) {
		// Null when the name is missing or its value is not an object.
		return data.optJSONObject(name);
	}

	public boolean getBoolean(String name) {
		return data.optBoolean(name);
	}

	/** Writes the object to its file. */
	public void commit() {
		// The folder is created on the first commit. If that fails, opening the file throws and
		// the data stays in memory only.
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(data.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// Kept in memory only; the next commit tries again.
		}
	}

	private void putValue(String name, Object value) {
		try {
			// JSONObject.put throws for a null name. It is rethrown unchecked so the public put
			// methods need no throws clause.
			data.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private JSONObject read() {
		if (file.exists()) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1;) {
						bytes.write(buffer, 0, n);
					}
					// The whole file is parsed at once. An empty file fails to parse and so starts
					// an empty cache.
					return new JSONObject(bytes.toString("UTF-8"));
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// An unreadable file starts an empty cache.
			} catch (JSONException e) {
				// So does a damaged one.
			}
		}
		return new JSONObject();
	}
}
