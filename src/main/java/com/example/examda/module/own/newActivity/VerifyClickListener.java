/*
 * Dispatches clicks on the verify fragment: the code button requests a code while canSendCode is
 * set and otherwise builds a CaptchaTask, the submit button submits the code, and the third button
 * opens the agreement page.
 */
package com.example.examda.module.own.newActivity;

import android.view.View;

import com.example.examda.R;

class VerifyClickListener implements View.OnClickListener {

	final VerifyCodeFragment owner;

	VerifyClickListener(VerifyCodeFragment par) {
		owner = par;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_request_code:
				if(owner.canSendCode) {
					owner.requestCode();
				}else{
					new CaptchaTask(this, owner.getActivity());
				}
				break;
			case R.id.btn_submit:
				owner.submitCode();
				break;
			case R.id.btn_request_register:
				owner.openAgreement();
				break;
		}
	}
}
