/*
 * Mirrors each countdown tick into the verify fragment: it stores the seconds left and, when a
 * tick reports zero, clears canSendCode.
 */
package com.example.examda.module.own.newActivity;

import com.example.examda.module.own.security.CountdownListener;

class VerifyCountdownListener implements CountdownListener {

	final VerifyCodeFragment owner;

	VerifyCountdownListener(VerifyCodeFragment par) {
		owner = par;
	}

	@Override
	public void onTick(int seconds) {
		owner.countdownSeconds = seconds;
		if(seconds==0) {
			owner.canSendCode = false;
		}
	}
}
