/*
 * OK handler of the birthday save error dialog. It reaches the personal center through the task,
 * dialog and click-listener chain, and for a guest session shows a login toast and closes the
 * screen.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class BirthdayRetryClickListener implements android.view.View.OnClickListener {
	final BirthdayUpdateTask owner;

    BirthdayRetryClickListener(BirthdayUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.owner.owner.activity.appSession.isGuest(owner.owner.owner.activity.hostActivity)){
			ToastUtil.show(owner.owner.owner.activity.hostActivity, R.string.tm_sync_payments_login);
			owner.owner.owner.activity.finish();
		}
	}
}
