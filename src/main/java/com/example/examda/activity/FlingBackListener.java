/*
 * Gesture listener that turns a long, nearly horizontal left-to-right fling into a back action. It
 * clicks the supplied listener with the button, or calls onBackPressed when no listener was given.
 * The other gesture callbacks do nothing and return false.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class FlingBackListener implements GestureDetector.OnGestureListener {
	FlingBackListener(BaseFragmentActivity activity, View.OnClickListener listener, ImageButton button) {
		this.activity = activity;
		this.listener = listener;
		this.button = button;
	}

	final BaseFragmentActivity activity;
	private final View.OnClickListener listener;
	private final ImageButton button;

	public boolean onDown(MotionEvent me) {
		return false;
	}

	public boolean onFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		boolean result = false;

		// Vertical drift must stay under 100 pixels and rightward travel must exceed three fifths
		// of the width; on a 1080-wide display that is 1080*3/5 = 648, so more than 648 pixels.
		if (Math.abs(me2.getY() - me1.getY()) < 100 && me2.getX() - me1.getX() > display.getWidth() * 3 / 5) {
			if (listener != null) {
				listener.onClick(button);
			} else {
				activity.onBackPressed();
			}
			result = true;
		}

		return result;
	}

	public void onLongPress(MotionEvent me) {
	}

	public boolean onScroll(MotionEvent me1, MotionEvent me2, float distanceX, float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent me) {
	}

	public boolean onSingleTapUp(MotionEvent me) {
		return false;
	}
}
