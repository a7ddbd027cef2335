/*
 * On click, opens customer service through ShareHelper, passing 1 and a resource string, with null
 * for the last two arguments.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	ShareClickListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().openCustomerService(activity.hostActivity, 1,
				activity.getString(R.string.share_click_listener_text_2), null, null);
	}
}
