/*
 * Click handler that passes request code 1 and the activity's shared callback to the activity's
 * network manager whenever a view is clicked.
 */
package com.example.examda.module.relearn.activity;

import android.view.View;

class DealClickListener implements View.OnClickListener {

	final RL02_DropDealActivity activity;
	
	DealClickListener(RL02_DropDealActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.networkManager.request(1, activity.callback);
	}

}
