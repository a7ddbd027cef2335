/*
 * Advances an SmsCountdown by one tick per handled message, reading and changing the owner's
 * fields directly.
 */
package com.example.examda.module.own.security;

import android.os.Handler;
import android.os.Message;

import com.example.examda.R;

class CountdownHandler extends Handler {
	
	final SmsCountdown owner;
	
	CountdownHandler(SmsCountdown owner){
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Trace from 3: each pass disables the button, decrements the count, notifies the
		// listener, shows the value and queues the next message one second later. The labels read
		// 2, 1 and 0, and the following message re-enables the button.
		if (owner.secondsLeft > 0) {
			owner.button.setClickable(false);
			owner.secondsLeft--;
			if(owner.listener != null){
				owner.listener.onTick(owner.secondsLeft);
			}
			
			owner.button.setBackgroundColor(owner.context.getResources().getColor(R.color.e2e2e2));
			owner.button.setText(owner.context.getString(R.string.resend_send_id) + owner.secondsLeft + owner.context.getString(R.string.resend_seconds_id));
			owner.button.setTextColor(owner.context.getResources().getColor(R.color.dimgray));
			owner.handler.sendEmptyMessageDelayed(0, 1000);
		} else {
			// Reached at zero, including after reset(); no further message is queued, so the loop
			// ends here.
			owner.button.setClickable(true);
			owner.button.setBackgroundResource(R.drawable.btn_red_selector);
			owner.button.setText(owner.context.getString(R.string.resend_send_again_id));
			owner.button.setTextColor(owner.context.getResources().getColor(R.color.white));
		}
	}
}
