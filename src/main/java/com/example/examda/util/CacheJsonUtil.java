package com.example.examda.util;

import com.google.gson.Gson;

public class CacheJsonUtil {
	public static Object readCache(String path, Class<?> cls) {
		String str = FileUtils.readFile(path);
		Object entities = null;
		// Null or empty file content skips parsing, so the caller gets null rather than an empty
		// object.
		if (str != null && str.length() > 0) {
			// parse cache object
			Gson gson = new Gson();
			entities = gson.fromJson(str, cls);
		}
		return entities;
	}
}
