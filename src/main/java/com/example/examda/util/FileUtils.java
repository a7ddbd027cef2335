package com.example.examda.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 文件读写工具类
 */
public class FileUtils {

	/**
	 * The whole file as UTF-8 text, or null when it cannot be read.
	 */
	public static String readFile(String path) {
		try {
			InputStream in = new FileInputStream(path);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				// The bytes are decoded only once, at the end, so a UTF-8 character split across
				// two 4096-byte reads stays whole.
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * A value of the statistics file (TongJi.json), a JSON object of classes, each an object of
	 * values by type: {"classId": {"1": "...", "2": "...", "3": "..."}}. "" when the file, the
	 * class or the type is missing.
	 */
	public static String readValue(String path, String classId, int type) {
		String json = readFile(path);
		// An unreadable file and a null classId both give "" before any parsing.
		if (json == null || classId == null) {
			return "";
		}
		try {
			JSONObject values = new JSONObject(json).optJSONObject(classId);
			// optString gives "" for a missing type and text for other values: {"7": {"2": 5}}
			// with type 2 gives "5".
			return values != null ? values.optString(String.valueOf(type)) : "";
		} catch (Exception e) {
			// Malformed JSON also gives "".
			return "";
		}
	}

	public static String read(String path, String classId, int type) {
		return readValue(path, classId, type);
	}

	public static String readJsonValue(String path, String classId, int type) {
		return readValue(path, classId, type);
	}

	public static void deleteFile(File file) throws IOException {
		// A file that is already gone counts as deleted and throws nothing.
		if (file.exists() && !file.delete()) {
			throw new IOException("cannot delete " + file);
		}
	}

	/** Deletes the folder with everything in it. */
	public static void deleteDirectory(File dir) throws IOException {
		File[] files = dir.listFiles();
		// listFiles is null when dir is not a directory or cannot be listed. Then only dir itself
		// is deleted.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file);
				} else {
					deleteFile(file);
				}
			}
		}
		// Deleted last, because a directory can be deleted only once it is empty.
		deleteFile(dir);
	}
}
