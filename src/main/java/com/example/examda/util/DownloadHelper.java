package com.example.examda.util;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Checks a downloaded media file before the player opens it (and again when it is handed back);
 * an unreadable file throws, so the caller reports the file as not playable.
 */
public class DownloadHelper {

	public void prepareFile(String path) throws IOException {
		// Opening and closing at once is the whole check. A missing or unreadable file throws
		// FileNotFoundException.
		new FileInputStream(path).close();
	}

	public void restoreFile(String path) throws IOException {
		prepareFile(path);
	}
}
