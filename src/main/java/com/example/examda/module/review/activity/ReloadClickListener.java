/*
 * Closes the popup, then sends task 4 unless isExpanded is set, in which case it shows the tip
 * toast. This matches RefreshClickListener, but is reached from the menu.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ReloadClickListener implements View.OnClickListener
{

	final R22_MoreComments activity;

	ReloadClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		if (!activity.isExpanded)
			activity.networkManager.load(4, activity.requestCallback);
		else
			ToastUtil.showToastById(activity.hostActivity, R.string.msg_change_title_tips);
	}

}
