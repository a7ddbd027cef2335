package com.example.examda.module.payment.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

// 获取短信验证码计时器
class SmsCountdownTimer extends CountDownTimer {

	final P01_ShoppingListActivity activity;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive
	 *            {@link #onTick(long)} callbacks.
	 */
	public SmsCountdownTimer(final P01_ShoppingListActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		Button smsView = (Button) activity.findViewById(R.id.p_btn_get_sms);
		smsView.setText(R.string.c_84);
		smsView.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		Button smsView = (Button) activity.findViewById(R.id.p_btn_get_sms);
		// The remaining time is rounded down, so 4500 ms shows as 4.
		smsView.setText(activity.getString(R.string.c_59) + (millisUntilFinished / 1000)
				+ activity.getString(R.string.c_60));
		smsView.setClickable(false);
	}

}
