package com.bravoza.library.methods.download;

import com.bravoza.library.methods.util.InputValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file to the storage root, blocking the calling thread.
 */
public class FileDownloader {

	/**
	 * Saves url to getRootPath() + dir + "/" + fileName (dir e.g. "/.233/233/TIKU"). Nothing is
	 * left at that path when the download fails.
	 */
	public void download(String url, String fileName, String dir) {
		File folder = new File(new InputValidator().getRootPath() + dir);
		folder.mkdirs();
		File file = new File(folder, fileName);
		// Written under a .part name first, so the real name only ever holds a complete file.
		File part = new File(folder, fileName + ".part");
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// 15 s to connect, 30 s per read. A timeout is an IOException and removes the partial
			// file.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any status but 200 returns before anything is written.
				return;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			// Only a fully written body gets the final name.
			part.renameTo(file);
		} catch (IOException e) {
			// Removes whatever part was written before the failure.
			part.delete();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public void downloadFile(String url, String fileName, String dir) {
		download(url, fileName, dir);
	}
}
