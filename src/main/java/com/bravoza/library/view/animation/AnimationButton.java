/*
 * Gives a Button a press effect and optional rounded corners. Touch down animates the scale to
 * 0.95 over 100 ms, and up or cancel animates it back to 1. Every event still reaches the Button,
 * so clicks work as usual. When a positive radius is set, draw clips the whole button, background
 * included, to a rounded rectangle of its current size.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A Button with rounded corners that shrinks a little while pressed.
 */
public class AnimationButton extends Button {

	private static final float PRESSED_SCALE = 0.95f;
	private static final int DURATION = 100;

	private final Path clip = new Path();
	private final RectF bounds = new RectF();
	private float radius;

	public AnimationButton(Context context) {
		super(context);
	}

	public AnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimationButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** The corner radius in pixels. */
	public void setRectAdius(float radius) {
		this.radius = radius;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled button gets no press animation but still passes the event on.
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void draw(Canvas canvas) {
		if (radius > 0) {
			// The path is rebuilt on each draw from the current size, reusing the same objects;
			// save and restore keep the clip from affecting later drawing.
			bounds.set(0, 0, getWidth(), getHeight());
			clip.reset();
			clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
			canvas.save();
			canvas.clipPath(clip);
			super.draw(canvas);
			canvas.restore();
		} else {
			super.draw(canvas);
		}
	}
}
