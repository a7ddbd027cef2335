package com.bravoza.library.code.decoding;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bravoza.library.code.view.ViewfinderView;
import com.google.zxing.Result;

/**
 * The scanning screen, as {@link CaptureActivityHandler} sees it.
 */
public interface CaptureCallback {

	ViewfinderView getViewfinderView();

	Handler getHandler();

	/**
	 * Called each time scanning starts or restarts.
	 */
	void drawViewfinder();

	/** A code was read; barcode is the frame it was read from, or null. */
	void handleDecode(Result result, Bitmap barcode);
}
