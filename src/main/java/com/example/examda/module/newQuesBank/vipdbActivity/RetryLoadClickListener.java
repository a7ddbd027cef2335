package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * Retry from the 20001 dialog.
 */
class RetryLoadClickListener implements View.OnClickListener {
	private final int requestType;
	private final int vipCount;
	private final int examMode;
	final VipExamRequestCallback parent;

	RetryLoadClickListener(VipExamRequestCallback paramVipExamRequestCallback, int paramInt1, int paramInt2, int paramInt3) {
		this.parent = paramVipExamRequestCallback;
		this.requestType = paramInt1;
		this.vipCount = paramInt2;
		this.examMode = paramInt3;
	}

	@Override
	public void onClick(View paramView) {
		// The flag is set before the request so the next failure offers only close and the request
		// carries it.
		this.parent.activity.hasRefreshed = true;
		this.parent.activity.requestPointStatus(this.requestType, this.vipCount, this.examMode);
	}
}
