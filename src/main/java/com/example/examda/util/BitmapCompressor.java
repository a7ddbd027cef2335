/*
 * Encodes a Bitmap into an in-memory PNG byte array and can recycle the source bitmap once it has
 * been encoded.
 */
package com.example.examda.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

	private final int maxPixels = 1440 * 1920;
	
	public byte[] compressToPng(Bitmap bitmap, boolean releasebitmap) {
		byte[] data;
    // A null bitmap returns null and nothing else happens.
    if(bitmap == null)
      data = null;
    else {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
      // Recycling has to come after compress, which reads the pixels; by this point the encoded
      // bytes are already held in baos.
      if(releasebitmap)
        bitmap.recycle();
      data = baos.toByteArray();
      try {
        baos.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return data;

	}	
}
