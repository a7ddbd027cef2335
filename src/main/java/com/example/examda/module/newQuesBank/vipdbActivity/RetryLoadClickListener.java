/*
 * The refresh action of the no-questions dialog. It repeats requestPointStatus with the same
 * request type, question count and exam mode as the request that failed.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
	private final int requestType;
	private final int vipCount;
	private final int examMode;
	final VipExamRequestCallback parent;

	RetryLoadClickListener(VipExamRequestCallback parent, int requestType, int vipCount, int examMode) {
		this.parent = parent;
		this.requestType = requestType;
		this.vipCount = vipCount;
		this.examMode = examMode;
	}

	@Override
	public void onClick(View v) {
		// hasRefreshed must be set before the new request. VipExamRequestCallback sends the flag
		// with the request and checks it when a 20001 failure comes back again.
		this.parent.activity.hasRefreshed = true;
		this.parent.activity.requestPointStatus(this.requestType, this.vipCount, this.examMode);
	}
}
