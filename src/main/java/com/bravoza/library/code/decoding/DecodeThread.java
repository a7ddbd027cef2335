/*
 * Runs a looper thread that takes preview frames as DECODE messages, turns each landscape NV21
 * frame to portrait, crops it to CameraManager's framing rect in preview coordinates and decodes
 * it with one MultiFormatReader whose hints are set in the constructor. Each DECODE message gets
 * one reply to the capture handler: DECODE_SUCCEEDED with the Result and a thumbnail, or
 * DECODE_FAILED. The handler is built inside run(), so getHandler() waits on a latch until the
 * thread has made it; QUIT ends the loop.
 */
package com.bravoza.library.code.decoding;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravoza.library.code.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames for {@link CaptureActivityHandler}.
 */
final class DecodeThread extends Thread {

	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final CaptureActivityHandler captureHandler;
	private final MultiFormatReader reader = new MultiFormatReader();
	/**
	 * Released once by run() after the handler exists; getHandler() waits on it.
	 */
	private final CountDownLatch ready = new CountDownLatch(1);
	private Handler handler;

	DecodeThread(CaptureActivityHandler captureHandler, Vector<BarcodeFormat> formats, String characterSet) {
		this.captureHandler = captureHandler;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// EnumSet.copyOf throws on an empty plain collection, so a null or empty vector falls back
		// to these four formats instead.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats == null || formats.isEmpty()
				? EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_128)
				: EnumSet.copyOf(formats));
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
	}

	Handler getHandler() {
		try {
			// If interrupted first, the flag is restored and the handler returned may still be
			// null.
			ready.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return handler;
	}

	@Override
	public void run() {
		// The no-argument Handler binds to the current thread's Looper, so prepare() must come
		// before it is built.
		Looper.prepare();
		handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == CaptureActivityHandler.DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == CaptureActivityHandler.QUIT) {
					Looper.myLooper().quit();
				}
			}
		};
		// Counted down only after handler is assigned, so a waiting getHandler() sees the finished
		// handler.
		ready.countDown();
		Looper.loop();
	}

	/** Decodes the framing rect of a landscape NV21 frame, turned to portrait. */
	private void decode(byte[] data, int width, int height) {
		byte[] rotated = new byte[data.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Turns the frame 90 degrees clockwise; the luminance pixel at (x, y) goes to row
				// x, column height-1-y. With width 4 and height 3, (1, 0) lands at 1*3+3-0-1 = 5,
				// row 1 column 2. Only the first width*height bytes are written; the chroma bytes
				// after them stay zero.
				rotated[x * height + height - y - 1] = data[x + y * width];
			}
		}
		Rect rect = CameraManager.get().getFramingRectInPreview();
		Result result = null;
		PlanarYUVLuminanceSource source = null;
		try {
			// The turned image is height wide and width tall, hence the swapped sizes; the crop is
			// clamped so it ends at the right and bottom edges.
			source = new PlanarYUVLuminanceSource(rotated, height, width, rect.left, rect.top,
					Math.min(rect.width(), height - rect.left), Math.min(rect.height(), width - rect.top), false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// No code in this frame.
		} catch (IllegalArgumentException e) {
			// The framing rect does not fit this frame.
		} finally {
			// Clears the reader's per-frame state after every attempt, found or not.
			reader.reset();
		}
		if (result != null) {
			Message message = Message.obtain(captureHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result);
			Bundle bundle = new Bundle();
			// source is set here, since result can only be non-null after it was built.
			bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
					source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(captureHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
