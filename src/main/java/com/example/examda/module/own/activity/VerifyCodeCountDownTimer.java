/*
 * Runs the countdown on the bt_call_phone button. Each tick shows the remaining whole seconds,
 * makes the button unclickable and calls setButtonEnabled(false). The finish restores the hint
 * text and enables both again.
 */
package com.example.examda.module.own.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
    final O18_ModifyBindActivity activity;

    public VerifyCodeCountDownTimer(O18_ModifyBindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Button button = (Button) activity.findViewById(R.id.bt_call_phone);
        button.setText(R.string.hint_check);
        button.setClickable(true);
        activity.setButtonEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button button = (Button) activity.findViewById(R.id.bt_call_phone);
        // Integer division truncates, so 59999 ms left shows 59S.
        button.setText(millisUntilFinished / 1000 + "S");
        button.setClickable(false);//无法点击
        activity.setButtonEnabled(false);
    }
}
