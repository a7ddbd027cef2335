/*
 * Takes item clicks on the comments list and does nothing with them; the row content sets its own
 * click listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickNoopListener implements android.widget.AdapterView.OnItemClickListener {

	final R22_MoreComments activity;

	ItemClickNoopListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
}
