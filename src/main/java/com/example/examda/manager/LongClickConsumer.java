/*
 * Returning true reports every long click as handled, so no further long-click handling runs on
 * the view.
 */
package com.example.examda.manager;

import android.view.View;

class LongClickConsumer implements View.OnLongClickListener {
	final AppManager manager;

	LongClickConsumer(AppManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
