/*
 * Opens RL02_DropDealActivity for this class and waits for a result under request code 12821. The
 * class id is passed under the "id" extra.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.relearn.activity.RL02_DropDealActivity;

class OpenDropDealListener implements View.OnClickListener {
	private final R18_DlgTriggerEditActivity activity;

	OpenDropDealListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity.hostActivity,RL02_DropDealActivity.class);

		intent.putExtra("id", activity.courseDetail.getMyClassId());
		
		activity.startActivityForResult(intent, 12821);
	}
}
