/*
 * Touch listener that turns off touch handling on the lesson detail screen's view pager while a
 * finger is down on the view, and turns it back on at release or cancel.
 */
package com.example.examda.module.newlesson.web;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;

class ScrollTouchListener implements View.OnTouchListener {

	final WebViewLoader loader;

	ScrollTouchListener(WebViewLoader loader) {
		this.loader = loader;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When no detail activity instance exists, the pager is left untouched.
		if (NL01_LessonDetailActivity.instance != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				NL01_LessonDetailActivity.instance.viewPager.setTouchEnabled(false);
				break;
			// 放开事件，激活newlessonactivity
			case MotionEvent.ACTION_CANCEL:
			// Cancel also re-enables the pager, so an interrupted gesture does not leave it
			// locked.
			case MotionEvent.ACTION_UP:
				NL01_LessonDetailActivity.instance.viewPager.setTouchEnabled(true);
				break;
			default:
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}

}
