/*
 * Sets the host's forceRefresh flag before starting request 1, so that SiteTimeCallback.onSuccess
 * takes its forced registration path. Both onSuccess and onFailure clear the flag afterward.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		host.forceRefresh = true;
		host.networkManager.startRequest(1, host.requestHandler);
	}
	
	RefreshClickListener(ER02_AddExamination examination) {
		this.host = examination;
	}
	
	final ER02_AddExamination host;
}
