/*
 * Click handler that closes the AlertDialogActivity it holds and then opens E01_AccessActivity,
 * using that same activity as the intent's context.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E01_AccessActivity;

class AlertAccessClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.startActivity(new Intent(activity, E01_AccessActivity.class));
	}
	
	AlertAccessClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}
	
	final AlertDialogActivity activity;
}
