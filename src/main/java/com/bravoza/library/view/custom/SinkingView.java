package com.bravoza.library.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A round gauge filled with a moving wave up to a level (0 to 1), the level written in the middle
 * (as a percentage, or as a score out of 100) and a line of text below it.
 */
public class SinkingView extends FrameLayout {

	/**
	 * Delay between frames in ms. onDraw always schedules the next frame, so the wave keeps moving
	 * while the view is drawn.
	 */
	private static final long FRAME_DELAY = 30;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path wave = new Path();
	private Bitmap background;
	private float percent;
	/**
	 * The level the wave is drawn at. It climbs toward percent by 0.01 a frame, so empty to full
	 * takes at least 100 frames (3 s).
	 */
	private float shownPercent;
	private boolean percentage = true;
	private int textSize;
	private String bottomText = "";
	private float phase;

	public SinkingView(Context context) {
		this(context, null);
	}

	public SinkingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		// The default number size is 30 sp, turned into pixels.
		textSize = (int) (30 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	/** The level to fill to, 0 to 1; the wave rises to it. */
	public void setPercentThread(float percent) {
		// Clamped so the number stays within 0 to 100 and the wave within the circle.
		this.percent = Math.max(0, Math.min(1, percent));
		invalidate();
	}

	/** Whether the level is written as a percentage ("75%") or as a plain number ("75"). */
	public void setPercentage(boolean percentage) {
		this.percentage = percentage;
		invalidate();
	}

	/** The size of the number in the middle, in sp. */
	public void setTextSizeRound(int sp) {
		textSize = (int) (sp * getResources().getDisplayMetrics().scaledDensity);
		invalidate();
	}

	public void setBottomText(String text) {
		bottomText = text == null ? "" : text;
		invalidate();
	}

	/** The picture behind the gauge (a drawable id). */
	public void setBackgroundBitmap(int resId) {
		background = BitmapFactory.decodeResource(getResources(), resId);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Returning here skips postInvalidateDelayed, so there are no frames until the view has a
		// size and is invalidated again.
		if (width == 0 || height == 0) {
			return;
		}
		// The gauge is the largest circle centred in the view. For example, 300x200 gives radius
		// 100 at (150, 100).
		int size = Math.min(width, height);
		float cx = width / 2f;
		float cy = height / 2f;
		float radius = size / 2f;
		if (background != null) {
			canvas.drawBitmap(background, null, new Rect((int) (cx - radius), (int) (cy - radius), (int) (cx + radius),
					(int) (cy + radius)), paint);
		}

		// The wave, cut to the circle.
		int layer = canvas.saveLayer(0, 0, width, height, null);
		paint.setColor(0xff5fb8f0);
		// The circle is the destination. DST_IN keeps only the part of it under the wave, so the
		// fill is cut to 0.92 of the radius.
		canvas.drawCircle(cx, cy, radius * 0.92f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// 0 puts the surface at the bottom of the circle and 1 at the top. For example, cy 100,
		// radius 100 and 0.25 give y 150.
		float level = cy + radius - 2 * radius * shownPercent;
		float amplitude = radius * 0.06f;
		wave.reset();
		wave.moveTo(0, height);
		// Samples every 4 px, with one sine period every size pixels. Phase slides the wave along
		// each frame.
		for (int x = 0; x <= width; x += 4) {
			wave.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / size + phase)));
		}
		wave.lineTo(width, height);
		wave.close();
		canvas.drawPath(wave, paint);
		// The paint is shared, so the mode is cleared before the text is drawn with it.
		paint.setXfermode(null);
		canvas.restoreToCount(layer);

		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		// The number shows the target level, not the animated one.
		int value = Math.round(percent * 100);
		// Moving the baseline down a third of the size puts the digits about on the centre.
		canvas.drawText(percentage ? value + "%" : String.valueOf(value), cx, cy + textSize / 3f, paint);
		paint.setTextSize(textSize / 3f);
		canvas.drawText(bottomText, cx, cy + radius * 0.55f, paint);

		// Rise to the level, then keep the surface moving.
		phase += 0.15f;
		if (shownPercent < percent) {
			shownPercent = Math.min(percent, shownPercent + 0.01f);
		} else if (shownPercent > percent) {
			// Only rises are animated; a lower level is shown at once.
			shownPercent = percent;
		}
		postInvalidateDelayed(FRAME_DELAY);
	}
}
