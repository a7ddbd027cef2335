/*
 * Runnable that asks the horizontal list view for a new layout pass when run, so the request can
 * be deferred.
 */
package com.example.examda.module.own.view;

class HorizontalLayoutRunnable implements Runnable {
	final HorizontalListView listView;

	HorizontalLayoutRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override public void run() {
		listView.requestLayout();
	}

}
