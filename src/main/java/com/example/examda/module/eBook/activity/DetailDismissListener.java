package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The volume entry of the detail page only shows information; a tap on it does nothing.
 */
class DetailDismissListener implements OnClickListener {
	final EB04_EBookDetailActivity activity;

	DetailDismissListener(EB04_EBookDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * A tap on the entry is consumed here and changes nothing on the page.
	 */
	@Override
	public void onClick(View v) {
	}
}
