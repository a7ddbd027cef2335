package com.example.examda.module.eBook.view;

import android.view.View;

/**
 * One height measured by a CustomReadView, passed to its listener after the measure pass.
 */
class HeightReport implements Runnable {
	private final OverflowListener listener;
	private final int height;
	private final View lastChild;

	/**
	 * The values are fixed when the report is made, so a later measure pass does not change what
	 * it passes on.
	 */
	HeightReport(OverflowListener listener, int height, View lastChild) {
		this.listener = listener;
		this.height = height;
		this.lastChild = lastChild;
	}

	@Override
	public void run() {
		listener.onHeightMeasured(height, lastChild);
	}
}
