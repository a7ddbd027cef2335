/*
 * Handles the buy tap: with no member info it opens the login screen, otherwise it starts the
 * order request through requestPayment. The popup is dismissed in both cases, which restores the
 * window alpha.
 */
package com.example.examda.module.eBook.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.manager.AppManager;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class PayClickListener implements View.OnClickListener {
	final BuyPopupWindow owner;
	private final Activity activity;
	private final Book order;

	PayClickListener(BuyPopupWindow buyPopupWindow, Activity activity, Book object) {
		this.owner=buyPopupWindow;
		this.activity=activity;
		this.order=object;
	}

	@Override
	public void onClick(View arg0) {
		if (AppManager.getInstance().isMemberInfoEmpty(owner.activity)) {
			owner.activity.startActivity(new Intent(owner.activity,NO01_UserLoginActivity.class));
		} else {
			owner.requestPayment(activity,order);
		}
		owner.dismiss();
	}
}
