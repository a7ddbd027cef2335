/*
 * Reads a code from an image file by first decoding only its bounds, then loading a copy scaled
 * down by a power of two, and passing its ARGB pixels to a MultiFormatReader with UTF-8 and
 * try-harder hints. Returns null when the bitmap cannot be decoded or holds no code.
 */
package com.bravoza.library.code.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/**
 * Reads a code from a picture file.
 */
public class ImageDecoder {

	/** The code in the image at path, or null when the file has none (or is no image). */
	public static Result decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until the longer side fits in 1200 pixels: a 4000-pixel side gives
		// 4000, 2000, then 1000, so sample is 4. A file whose bounds could not be read stays at 1,
		// and the decode below then returns null.
		while (Math.max(options.outWidth, options.outHeight) / sample > 1200) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
		} catch (NotFoundException e) {
			return null;
		}
	}
}
