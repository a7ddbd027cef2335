/*
 * Draws over the preview a mask outside the scanning square, corner brackets and a line that steps
 * down the square. Each onDraw schedules the next one after ANIMATION_DELAY, so the animation
 * keeps running while the view is shown. The square is CameraManager's screen rect moved into this
 * view's coordinates, or a centred square of 5/8 of the view's shorter side when no CameraManager
 * has been set up.
 */
package com.bravoza.library.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bravoza.library.code.camera.CameraManager;

/**
 * Drawn over the camera preview: the screen darkened outside the scanning square, the square's
 * corners and a scan line moving down it.
 */
public class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;
	private static final int MASK_COLOR = 0x60000000;
	private static final int CORNER_COLOR = 0xFF00C000;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	/**
	 * -1 lies above any frame, so the next onDraw puts the line back at the top.
	 */
	private int lineTop = -1;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	/** Redraws the finder (the scan line starts again at the top). */
	public void drawViewfinder() {
		lineTop = -1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect frame = framingRect();
		int width = getWidth();
		int height = getHeight();
		paint.setColor(MASK_COLOR);
		// Top and bottom strips span the full width and the side strips only the square's height,
		// so the four cover everything outside it without overlap.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// Corner sizes follow density: at density 2 each arm is 40 px long and 8 px thick.
		int length = (int) (20 * density);
		int thick = (int) (4 * density);
		paint.setColor(CORNER_COLOR);
		canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
		canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
		canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
		canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
		canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);

		// Restarts at the top on the first draw or once the line reaches the bottom corner band,
		// then steps 3 dp per frame (6 px at density 2).
		if (lineTop < frame.top || lineTop >= frame.bottom - thick) {
			lineTop = frame.top;
		}
		lineTop += (int) (3 * density);
		paint.setColor(Color.GREEN);
		// Drawn inside the corner thickness on both sides, 2 dp tall.
		canvas.drawRect(frame.left + thick, lineTop, frame.right - thick, lineTop + density * 2, paint);
		// Only the square is invalidated, as nothing outside it moves.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	private Rect framingRect() {
		if (CameraManager.get() != null) {
			Rect rect = CameraManager.get().getFramingRect();
			int[] location = new int[2];
			getLocationOnScreen(location);
			// The rect is in screen coordinates; the view's own screen position is subtracted, so
			// a view starting 48 px down turns a top of 400 into 352.
			rect.offset(-location[0], -location[1]);
			return rect;
		}
		int side = Math.min(getWidth(), getHeight()) * 5 / 8;
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}
}
