/*
 * Touch handler that gives reminder rows swipe-to-reveal behavior, with one row open at most,
 * tracked in ER04_ExaminationRemind.horizontalScroll.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeScrollTouchListener implements View.OnTouchListener {
	
	public SwipeScrollTouchListener(ExamRemindAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// If a different row is open, any touch on this row closes that row, clears the record and
		// is consumed, so this row does not scroll on that touch.
		if (ER04_ExaminationRemind.horizontalScroll != null && ER04_ExaminationRemind.horizontalScroll != view) {
			ER04_ExaminationRemind.horizontalScroll.smoothScrollTo(0, 0);
			ER04_ExaminationRemind.horizontalScroll = null;

			return true;
		}

		switch (event.getAction()) {

		// On release the row snaps at the halfway point. With child 1 at 308 pixels, a scrollX of
		// 100 returns to 0, while 200 snaps open to 308 and is recorded as the open row.
		case MotionEvent.ACTION_UP: {

			int horizontalOffset = ((HorizontalScrollView) view).getScrollX();
			final int maxOffset = ((LinearLayout) ((HorizontalScrollView) view).getChildAt(0))
					.getChildAt(1).getWidth();

			if (horizontalOffset < (maxOffset / 2)) {

				((HorizontalScrollView) view).smoothScrollTo(0, 0);

			} else {
				((HorizontalScrollView) view).smoothScrollTo(maxOffset, 0);
				ER04_ExaminationRemind.horizontalScroll = (HorizontalScrollView) view;
			}

			return true;

		}

		}

		// Other actions return false, so the scroll view still handles drags itself.
		return false;
	}
	
	final ExamRemindAdapter adapter;
}
