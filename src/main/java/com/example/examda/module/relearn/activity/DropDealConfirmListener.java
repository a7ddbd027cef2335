/*
 * Button handler for the success dialog: it sets RESULT_OK on the callback's activity before
 * finishing it, so the result reaches whoever started that activity.
 */
package com.example.examda.module.relearn.activity;

import android.app.Activity;
import android.view.View;

class DropDealConfirmListener implements View.OnClickListener {

	final DropDealCallback callback;
	
	DropDealConfirmListener(DropDealCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		callback.activity.setResult(Activity.RESULT_OK);
		callback.activity.finish();
	}

}
