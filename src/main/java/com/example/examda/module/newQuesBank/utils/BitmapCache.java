package com.example.examda.module.newQuesBank.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory images of the HTML being shown, keyed by their address and limited to an eighth of
 * the memory the process may use.
 */
public class BitmapCache {

	private final LruCache<String, Bitmap> cache;

	public BitmapCache() {
		// E.g. a 256 MB limit gives 262144 KB / 8 = 32768 KB of images.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Counted in KB to match the limit above.
				return value.getByteCount() / 1024;
			}
		};
	}

	/** Null when the image is not held. */
	public Bitmap getBitmap(String url) {
		return url == null ? null : cache.get(url);
	}

	/**
	 * Package-private: only classes of this package fill the cache.
	 */
	void putBitmap(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			cache.put(url, bitmap);
		}
	}
}
