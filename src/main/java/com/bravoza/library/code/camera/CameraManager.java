package com.bravoza.library.code.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera for scanning: preview on a surface, the torch, single preview frames for the
 * decoder, and the square of the screen the codes are read from.
 */
public class CameraManager {

	/**
	 * One instance per process. It holds the application context, so no activity is kept alive by
	 * it.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private boolean previewing;
	private Point screenSize;
	private Camera.Size previewSize;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context.getApplicationContext());
		}
	}

	/**
	 * Null until init has been called.
	 */
	public static CameraManager get() {
		return cameraManager;
	}

	/** Opens the camera, shows its preview on the surface and starts it. */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			// Camera.open() opens the first back-facing camera and returns null when the device
			// has none.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("No camera");
			}
			camera.setPreviewDisplay(holder);
			// The preview size must be set before startPreview, so configure runs while the
			// preview is still stopped.
			configure();
		}
		// When the camera is already open, a second call only restarts the preview.
		if (!previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	/** Stops the preview and releases the camera. */
	public void closeDriver() {
		if (camera != null) {
			if (previewing) {
				camera.stopPreview();
				previewing = false;
			}
			camera.release();
			camera = null;
		}
	}

	public void openFlashlight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void closeFlashlight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	/** Sends the next preview frame (byte[] NV21 in obj, width in arg1, height in arg2) to handler. */
	public void requestPreviewFrame(final Handler handler, final int message) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					if (handler != null && previewSize != null) {
						handler.obtainMessage(message, previewSize.width, previewSize.height, data).sendToTarget();
					}
				}
			});
		}
	}

	/** Focuses once; handler gets the message when done. */
	public void requestAutoFocus(final Handler handler, final int message) {
		if (camera != null && previewing) {
			camera.autoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera camera) {
					if (handler != null) {
						// The delay makes focusing repeat about every 1.5 s. The AUTO_FOCUS
						// message asks for focus again rather than looping at once.
						handler.sendEmptyMessageDelayed(message, 1500);
					}
				}
			});
		}
	}

	/** The centred square of the screen (5/8 of its shorter side) where codes are looked for. */
	public Rect getFramingRect() {
		Point screen = getScreenSize();
		// For example, a 1080x1920 screen gives side 675, left 202 and top 622.
		int side = Math.min(screen.x, screen.y) * 5 / 8;
		int left = (screen.x - side) / 2;
		int top = (screen.y - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	/** The framing rect in preview-frame coordinates (the preview is landscape, the screen portrait). */
	public Rect getFramingRectInPreview() {
		Rect rect = getFramingRect();
		Point screen = getScreenSize();
		if (previewSize == null) {
			return rect;
		}
		int previewWidth = Math.max(previewSize.width, previewSize.height);
		int previewHeight = Math.min(previewSize.width, previewSize.height);
		int screenLong = Math.max(screen.x, screen.y);
		int screenShort = Math.min(screen.x, screen.y);
		// Multiplying before dividing keeps integer precision. With a 1280x720 preview on a
		// 1080x1920 screen, left 202 becomes 134 and top 622 becomes 414.
		return new Rect(rect.left * previewHeight / screenShort, rect.top * previewWidth / screenLong,
				rect.right * previewHeight / screenShort, rect.bottom * previewWidth / screenLong);
	}

	private Point getScreenSize() {
		if (screenSize == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Measured once and cached, so a later change of screen size is not seen.
			screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
		}
		return screenSize;
	}

	/** Picks the supported preview size closest to the screen's, portrait orientation. */
	private void configure() {
		Camera.Parameters parameters = camera.getParameters();
		Point screen = getScreenSize();
		int wantLong = Math.max(screen.x, screen.y);
		int wantShort = Math.min(screen.x, screen.y);
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size best = parameters.getPreviewSize();
		if (sizes != null) {
			int bestDiff = Integer.MAX_VALUE;
			for (Camera.Size size : sizes) {
				// Preview sizes are landscape, so width is matched to the long side and height to
				// the short side. On a tie the first size listed wins.
				int diff = Math.abs(size.width - wantLong) + Math.abs(size.height - wantShort);
				if (diff < bestDiff) {
					bestDiff = diff;
					best = size;
				}
			}
		}
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
		}
		camera.setParameters(parameters);
		// Turns the landscape preview upright on a portrait screen. Frames handed to the decoder
		// stay landscape.
		camera.setDisplayOrientation(90);
		// Read back from the camera, so previewSize is the size the frames actually have.
		previewSize = camera.getParameters().getPreviewSize();
	}

	private void setFlashMode(String mode) {
		if (camera == null) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> modes = parameters.getSupportedFlashModes();
		// Modes the camera does not list are ignored, so on a device without flash the torch calls
		// do nothing.
		if (modes != null && modes.contains(mode)) {
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}
}
