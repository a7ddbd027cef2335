/*
 * Calls ShareHelper.openCustomerService with 1, the detail-title string and two nulls. Unlike
 * BookShareClickListener, it passes no book data.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements OnClickListener {
	final EB04_EBookDetailActivity activity;

	ShareClickListener (EB04_EBookDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().openCustomerService(activity.hostActivity, 1,
						activity.getString(R.string.fragment_ebook_detail_book_detail_title), null, null);
	}
}
