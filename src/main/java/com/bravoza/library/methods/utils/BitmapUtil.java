/*
 * Stateless wrappers over BitmapFactory and Bitmap. Only downloadBitmap does network I/O, on the
 * calling thread, which Android refuses on the main thread.
 */
package com.bravoza.library.methods.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers: decode a file, compress to bytes, scale, download.
 */
public class BitmapUtil {

	public Bitmap decodeFile(String path) {
		// BitmapFactory returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(path);
	}

	/** PNG bytes of the bitmap. */
	public byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** The bitmap scaled to width x height. */
	public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// true turns on filtering; the aspect ratio is kept only if width and height keep it.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** Downloads and decodes the image at url, blocking the calling thread. */
	public Bitmap downloadBitmap(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The same values as HttpClientFactory's timeouts, in milliseconds.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			InputStream in = connection.getInputStream();
			try {
				// Null when the body is not an image; an error status makes getInputStream throw
				// IOException instead.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} finally {
			// Runs after the stream is closed, even when connecting or decoding failed.
			connection.disconnect();
		}
	}
}
