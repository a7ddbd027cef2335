/*
 * On each click, resets the app session and then reloads it for the host activity, in that order.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class RefreshListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	RefreshListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.appSession.reset();
		activity.appSession.reload(activity.hostActivity);
	}
}
