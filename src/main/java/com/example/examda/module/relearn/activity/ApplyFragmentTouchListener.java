package com.example.examda.module.relearn.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * The area field takes no typing: lifting the finger on it opens the city selection.
 */
class ApplyFragmentTouchListener implements View.OnTouchListener {
	final ApplyRelearnFragment fragment;

	ApplyFragmentTouchListener(ApplyRelearnFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Returning true for ACTION_DOWN is what makes the later ACTION_UP reach this listener. The
	 * field's own touch handling never runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			fragment.startCitySelect();
		}
		return true;
	}
}
