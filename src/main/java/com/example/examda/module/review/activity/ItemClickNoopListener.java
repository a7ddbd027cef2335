package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks are accepted but do nothing. Taps are handled by listeners on the views inside each
 * row.
 */
class ItemClickNoopListener implements android.widget.AdapterView.OnItemClickListener {

	final R22_MoreComments activity;

	ItemClickNoopListener(R22_MoreComments dlgTriggerEditActivity) {
		activity = dlgTriggerEditActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {

	}
}
