package com.example.examda.module.newQuesBank.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravoza.library.methods.download.FileDownloader;
import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

/**
 * Gets the images of an HTML text: from memory, else from the folder given (e.g.
 * "/.233/233/TIKU" under the storage root), else downloaded into that folder first.
 */
public class ImageDownloader {

	private final String folder;

	public ImageDownloader(Context context, String folder) {
		this.folder = folder;
	}

	/**
	 * Blocking; call it off the UI thread. The image is decoded at most maxWidth wide (halving
	 * its size while it is wider than twice that) and kept in the cache. Null when the image
	 * cannot be had.
	 */
	public Bitmap loadBitmap(BitmapCache cache, String url, int maxWidth) {
		Bitmap bitmap = cache.getBitmap(url);
		if (bitmap != null || url == null) {
			return bitmap;
		}
		String root = new InputValidator().getRootPath();
		if (root == null) {
			return null;
		}
		// E.g. ".../img/a1.png" is stored as "a1.png" in the folder.
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		File file = new File(root + folder + File.separator + fileName);
		if (!file.exists()) {
			new FileDownloader().download(url, fileName, folder);
		}
		// Whether the download worked is judged only by the file being there now.
		if (!file.exists()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size; no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		int sample = 1;
		// E.g. 2000 wide with maxWidth 400: sample 2 leaves 1000, still over 800, so 4 gives 500.
		// A maxWidth of 0 or less decodes full size.
		while (maxWidth > 0 && options.outWidth / sample > maxWidth * 2) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		// Null when the file is not a decodable image; putBitmap does not store null.
		bitmap = BitmapFactory.decodeFile(file.getPath(), options);
		cache.putBitmap(url, bitmap);
		return bitmap;
	}
}
