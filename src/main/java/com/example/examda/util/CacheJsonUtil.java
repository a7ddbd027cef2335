/*
 * Reads the file at path and parses it with Gson into cls, returning null when the file yields no
 * text.
 */
package com.example.examda.util;

import com.google.gson.Gson;

public class CacheJsonUtil {
	public static Object readCache(String path, Class<?> cls) {
		String json = FileUtils.readFile(path);
		Object entities = null;
		if (json != null && json.length() > 0) {
			// parse cache object
			Gson gson = new Gson();
			entities = gson.fromJson(json, cls);
		}
		return entities;
	}
}
