/*
 * Closes the modify-bind activity it was built with, whatever view was clicked.
 */
package com.example.examda.module.own.newActivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final NO05_ModifyBindActivity owner;

	FinishClickListener(NO05_ModifyBindActivity par) {
		owner = par;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
