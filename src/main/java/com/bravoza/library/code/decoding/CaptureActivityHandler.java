/*
 * Drives the scan loop through messages on the thread that creates the handler. The constructor
 * starts the decode thread and asks the camera for a focus and a first preview frame. After that,
 * each DECODE_FAILED reply asks for the next frame, and each AUTO_FOCUS reply asks for another
 * focus. The running flag is the switch all of this reads: DECODE_SUCCEEDED and quit() clear it so
 * that queued replies stop the loop, and RESTART_PREVIEW sets it again.
 */
package com.bravoza.library.code.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bravoza.library.code.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs the scan on the screen's main thread: asks the camera for frames, hands them to the decode
 * thread, and reports a code read to the screen.
 */
public class CaptureActivityHandler extends Handler {

	/** Focus again. */
	public static final int AUTO_FOCUS = 0x100001;
	/** A frame to decode (decode thread). */
	public static final int DECODE = 0x100003;
	/** A code was read; obj is the Result, and the frame Bitmap when there is one. */
	public static final int DECODE_SUCCEEDED = 0x100004;
	/** No code in the frame; ask for the next one. */
	public static final int DECODE_FAILED = 0x100005;
	/** Stop the decode thread. */
	public static final int QUIT = 0x100008;
	/** Start scanning again. */
	public static final int RESTART_PREVIEW = 0x100009;

	private final CaptureCallback callback;
	private final DecodeThread decodeThread;
	/**
	 * True while frames and focus should keep being requested; every re-request checks it first.
	 */
	private boolean running;

	public CaptureActivityHandler(CaptureCallback callback, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.callback = callback;
		decodeThread = new DecodeThread(this, decodeFormats, characterSet);
		decodeThread.start();
		running = true;
		CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
		// The first frame request goes through restartPreviewAndDecode, so the viewfinder is drawn
		// as scanning begins.
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case AUTO_FOCUS:
			if (running) {
				CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			}
			break;
		case RESTART_PREVIEW:
			running = true;
			// Drops a focus reply still queued from the earlier round, so two focus chains never
			// run side by side.
			removeMessages(AUTO_FOCUS);
			CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			restartPreviewAndDecode();
			break;
		case DECODE_SUCCEEDED:
			// Cleared before the callback so that a failure or focus reply already queued cannot
			// request frames after a code was read; scanning resumes only on RESTART_PREVIEW.
			running = false;
			// The bitmap is read from the data bundle under DecodeThread.BARCODE_BITMAP and is
			// null when the decode side stored none there.
			callback.handleDecode((Result) message.obj, message.getData() == null ? null
					: (Bitmap) message.getData().getParcelable(DecodeThread.BARCODE_BITMAP));
			break;
		case DECODE_FAILED:
			if (running) {
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
			}
			break;
		}
	}

	/** Stops scanning and the decode thread; call before closing the camera. */
	public void quit() {
		running = false;
		// QUIT goes to the decode thread's own handler; join waits at most 500 ms, so quit returns
		// even if that thread is slow to end.
		Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
		try {
			decodeThread.join(500);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller can still see it.
			Thread.currentThread().interrupt();
		}
		// Replies the decode thread posted before it stopped are removed, so handleMessage does
		// not act on them after quit.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
		removeMessages(AUTO_FOCUS);
	}

	private void restartPreviewAndDecode() {
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
		callback.drawViewfinder();
	}
}
