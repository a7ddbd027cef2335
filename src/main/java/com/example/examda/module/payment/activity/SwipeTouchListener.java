package com.example.examda.module.payment.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Handles touches on swipeable cart rows so that at most one row stays open. The open row is kept
 * in the static P01_ShoppingListActivity.scrollView, which this listener sets and clears.
 */
public class SwipeTouchListener implements View.OnTouchListener {
	final CartAdapter owner;

	public SwipeTouchListener(final CartAdapter owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		// A touch on another row while one is open only closes that open row and consumes the
		// event.
		if (P01_ShoppingListActivity.scrollView != null && P01_ShoppingListActivity.scrollView != v) {
			P01_ShoppingListActivity.scrollView.smoothScrollTo(0, 0);
			P01_ShoppingListActivity.scrollView = null;
			handled = true;
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				int scrollX = ((HorizontalScrollView) v).getScrollX();
				// The snap width is that of the second child of the row's inner LinearLayout.
				int width = ((LinearLayout) ((HorizontalScrollView) v).getChildAt(0)).getChildAt(1)
						.getWidth();
				// Example: with width 200, releasing at scrollX 90 closes the row, while releasing
				// at 120 opens it fully to 200.
				if (scrollX < width / 2) {
					((HorizontalScrollView) v).smoothScrollTo(0, 0);
				} else {
					((HorizontalScrollView) v).smoothScrollTo(width, 0);
					// The opened row is recorded so the next touch on a different row closes it.
					P01_ShoppingListActivity.scrollView = (HorizontalScrollView) v;
				}
				handled = true;
				break;
			}
		}
		// Only ACTION_UP and the closing case are consumed; other events return false so the
		// scroll view keeps handling drags.
		return handled;
	}
}
