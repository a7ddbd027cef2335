/*
 * On an adapter change, sets HorizontalListView's dataChanged flag under the view's own lock and
 * asks for redraw and layout. When the data is invalidated, the view is reset first.
 */
package com.example.examda.module.own.view;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
	final HorizontalListView listView;

	HorizontalDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override public void onChanged() {
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();

	}

	@Override public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();

	}

}
