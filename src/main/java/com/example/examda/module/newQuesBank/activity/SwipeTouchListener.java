/*
 * DoQuesRecordAdapter gives each row's scroller its own instance, but all instances share the one
 * activity field, so touching any other row first closes the open one.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Snaps a swiped row either fully open or fully closed, and tracks the one open row in
 * activity.horizontalScrollView.
 */
public class SwipeTouchListener implements View.OnTouchListener{

	final DoQuesRecordAdapter adapter;
	public SwipeTouchListener(DoQuesRecordAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A touch on a different row only closes the open row and clears the field. That touch
		// event is consumed, so it does not reach this row's scroller.
		if (adapter.activity.horizontalScrollView != null && adapter.activity.horizontalScrollView != v) {
			adapter.activity.horizontalScrollView.smoothScrollTo(0, 0);
			adapter.activity.horizontalScrollView = null;
			return true;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			int currentX = ((HorizontalScrollView) v).getScrollX();
			int deleteX = ((LinearLayout) ((HorizontalScrollView) v).getChildAt(0)).getChildAt(1).getWidth();
			// Snaps at half the measured delete width: with a 308 px delete view, a release at
			// scrollX 100 closes the row, and a release at 200 opens it to 308.
			if (currentX < deleteX / 2) {
				((HorizontalScrollView) v).smoothScrollTo(0, 0);
			} else {
				((HorizontalScrollView) v).smoothScrollTo(deleteX, 0);
				adapter.activity.horizontalScrollView = (HorizontalScrollView) v;
			}
			return true;
		default:
			return false;
		}

		return false;
	}

}
