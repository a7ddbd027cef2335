/*
 * Adds a press effect to a LinearLayout from dispatchTouchEvent, so it also runs for touches that
 * land on its children. Down scales the layout to 0.95 over 100 ms, and up or cancel scales it
 * back.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shrinks a little while pressed; setClickEvent(false) turns that and its
 * clicks off.
 */
public class AnimationLinearLayout extends LinearLayout {

	private static final float PRESSED_SCALE = 0.95f;
	private static final int DURATION = 100;

	private boolean clickEvent = true;

	public AnimationLinearLayout(Context context) {
		super(context);
	}

	public AnimationLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Whether the layout answers touches (press effect and clicks). */
	public void setClickEvent(boolean clickEvent) {
		this.clickEvent = clickEvent;
		// Resets the scale so a layout turned off mid-press doesn't stay shrunk.
		if (!clickEvent) {
			setScaleX(1f);
			setScaleY(1f);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!clickEvent) {
			// Returning false stops the event here: neither this layout nor its children see the
			// touch.
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
			break;
		}
		return super.dispatchTouchEvent(event);
	}
}
