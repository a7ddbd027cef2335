/*
 * Closes the swiped-open row recorded in ER04_ExaminationRemind.horizontalScroll, unless the
 * clicked view is that row. It also clears the record, so the next touch on a row is not consumed
 * by SwipeScrollTouchListener.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class ScrollResetClickListener implements View.OnClickListener {
	final RemindItemClickListener parent;

	ScrollResetClickListener(RemindItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (ER04_ExaminationRemind.horizontalScroll != null && ER04_ExaminationRemind.horizontalScroll != v) {
			ER04_ExaminationRemind.horizontalScroll.smoothScrollTo(0, 0);
			ER04_ExaminationRemind.horizontalScroll = null;
		}
	}
}
