/*
 * Runs request type 3 on the verify fragment's requestHelper with its shared task callback, which
 * VerifyTask sends as a register-by-code request.
 */
package com.example.examda.module.own.newActivity;

import android.view.View;

class ResendClickListener implements View.OnClickListener {

	final VerifyCodeFragment owner;

	ResendClickListener(VerifyCodeFragment par) {
		owner = par;
	}

	@Override
	public void onClick(View v) {
		owner.requestHelper.execute(3, owner.taskCallback);
	}
}
