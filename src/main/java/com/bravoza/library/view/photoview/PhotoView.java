/*
 * Shows a drawable through an image matrix that the view owns. Any change of image, size or cover
 * rect calls fit(), which sets minScale and centres the image. Gestures edit the same matrix and
 * then call settle(), which shifts it back into place and passes it to the view. Pinches and
 * double taps go through zoom(), which keeps the scale between minScale and MAX_SCALE times
 * minScale. One-finger drags translate the matrix directly, but only while no pinch is in
 * progress. Confirmed single taps become clicks.
 */
package com.bravoza.library.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom with two fingers (or a double tap) and move with one. The image
 * starts fitted to the view and centred.
 */
public class PhotoView extends ImageView {

	/**
	 * A multiple of minScale, not an absolute scale: a fit scale of 0.5 allows zooming up to 2.0.
	 */
	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	/**
	 * Shared by fit(), zoom() and the gesture callbacks; a change shows on screen only once
	 * settle() passes it to setImageMatrix.
	 */
	private final Matrix matrix = new Matrix();
	/**
	 * Scratch array for getScale(), reused so that no array is allocated on each gesture event.
	 */
	private final float[] values = new float[9];
	/**
	 * Scratch rectangle for settle(), overwritten and mapped through the matrix on every call.
	 */
	private final RectF bounds = new RectF();
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	/** The scale at which the image fits the view; zoom never goes below it. */
	private float minScale = 1f;
	/** A rectangle the image must keep covering (for cropping), or null to keep it in view. */
	private RectF coverRect;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must call super, because this class's own setScaleType ignores every value; without
		// MATRIX the view would not use the image matrix.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// The detector reports the distance scrolled since the last event, which runs
				// opposite to the finger, so it is negated to make the image follow the finger.
				matrix.postTranslate(-dx, -dy);
				settle();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Toggles between two scales, with a 1% margin for float rounding. Above the fit
				// scale it zooms back to minScale; at the fit scale it zooms to twice minScale.
				// E.g. minScale 0.5, scale 0.5: factor 2 × 0.5 / 0.5 = 2, target 1.0. At scale 1.3
				// the factor is 0.5 / 1.3, which returns to 0.5.
				zoom(scale > minScale * 1.01f ? minScale / scale : DOUBLE_TAP_SCALE * minScale / scale, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Runs only after the detector knows no second tap followed, so a double tap never
				// also counts as a click.
				return performClick();
			}
		});
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// Always MATRIX: the view places the image itself.
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		fit();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Keeps the image covering rect (view coordinates) and refits it; null lifts that. */
	protected void setCoverRect(RectF rect) {
		coverRect = rect;
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Skipping the gesture detector during a pinch keeps the moving fingers from also being
		// read as a drag.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Always consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	private float getScale() {
		matrix.getValues(values);
		// Reads only the X scale; zoom() and fit() always scale both axes equally and never
		// rotate, so it stands for both.
		return values[Matrix.MSCALE_X];
	}

	private void zoom(float factor, float focusX, float focusY) {
		float scale = getScale();
		// Clamp example: minScale 0.5, scale 1.8, factor 1.5 gives 2.7, which is capped at 2.0.
		// postScale then applies 2.0 / 1.8 about the focus point, so that point stays fixed on
		// screen.
		float target = Math.max(minScale, Math.min(MAX_SCALE * minScale, scale * factor));
		matrix.postScale(target / scale, target / scale, focusX, focusY);
		settle();
	}

	/** Fits the image into the view (or over the cover rect), centred. */
	private void fit() {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		// Returns until there is a drawable with a positive intrinsic width and the view has a
		// size; onSizeChanged calls this again after layout.
		if (drawable == null || width == 0 || height == 0 || drawable.getIntrinsicWidth() <= 0) {
			return;
		}
		float dw = drawable.getIntrinsicWidth();
		float dh = drawable.getIntrinsicHeight();
		if (coverRect != null) {
			// Cover uses the larger ratio, so both sides reach the rect: a 200×100 rect over a
			// 400×400 image gives max(0.5, 0.25) = 0.5.
			minScale = Math.max(coverRect.width() / dw, coverRect.height() / dh);
		} else {
			// Fit uses the smaller ratio, so the whole image shows: a 1080×1920 view and a
			// 2000×1000 image give min(0.54, 1.92) = 0.54.
			minScale = Math.min(width / dw, height / dh);
		}
		// Dropping any earlier zoom or drag means that a new image, size or cover rect always
		// starts at the fitted state.
		matrix.reset();
		matrix.postScale(minScale, minScale);
		// Centres in the view even when a cover rect is set; settle() then moves the edges onto
		// the rect.
		matrix.postTranslate((width - dw * minScale) / 2, (height - dh * minScale) / 2);
		settle();
	}

	/** Moves the image back so it covers the cover rect, or stays centred where smaller than the view. */
	private void settle() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			setImageMatrix(matrix);
			return;
		}
		bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(bounds);
		RectF area = coverRect != null ? coverRect : new RectF(0, 0, getWidth(), getHeight());
		float dx = 0;
		float dy = 0;
		// Centring applies only without a cover rect. With a cover rect, an image edge that has
		// gone inside the rect is pulled back to the rect's edge instead.
		if (bounds.width() <= area.width() && coverRect == null) {
			dx = area.centerX() - bounds.centerX();
		} else if (bounds.left > area.left) {
			dx = area.left - bounds.left;
		} else if (bounds.right < area.right) {
			dx = area.right - bounds.right;
		}
		if (bounds.height() <= area.height() && coverRect == null) {
			dy = area.centerY() - bounds.centerY();
		} else if (bounds.top > area.top) {
			dy = area.top - bounds.top;
		} else if (bounds.bottom < area.bottom) {
			dy = area.bottom - bounds.bottom;
		}
		// Runs even when both shifts are zero, because every caller relies on this call to show
		// the matrix.
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
