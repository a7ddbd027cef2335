/*
 * When the input box is visible, a touch posts message 1 to details.handler with a 10 ms delay to
 * pop up the soft keyboard. Returning false lets the touch continue to the view's normal handling.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * KeyboardTouchListener -- 触摸时若输入框可见，延迟弹出软键盘
 */
class KeyboardTouchListener implements View.OnTouchListener {

	final AQ04_Answer_Details details;

    KeyboardTouchListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
		if (details.inputEdit.getVisibility() == View.VISIBLE)
        {
            Message message = details.handler
					.obtainMessage(1);
			details.handler.sendMessageDelayed(message, 10); // 弹出软键盘
        }
        return false;
    }
}
