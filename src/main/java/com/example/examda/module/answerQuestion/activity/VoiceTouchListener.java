/*
 * Drives press-to-talk dictation on the detail screen. A press clears earlier results and starts
 * the speech recognizer. Moves update the cancel hint and stop recognition after 60 seconds.
 * Release either stops or cancels recognition, depending on finger position and elapsed time.
 * Elapsed time lives in owner.recordStartTime, recordEndTime and recordSeconds, which code 4 later
 * sends with the answer.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class VoiceTouchListener implements View.OnTouchListener {

	VoiceTouchListener(AQ04_Answer_Details details) {
		owner = details;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Results from any earlier dictation are cleared before recognizer parameters are set
			// and listening starts.
			owner.myIatResults.clear();
			owner.setRecognizerParams();
			int ret = owner.speechRecognizer.startListening(owner.recognizerListener);
			// A non-zero return means listening did not start, so the start time is not recorded
			// and the record panel stays hidden.
			if (ret != 0) {
				ToastUtil.showToast(owner.hostActivity, "听写失败,错误码：" + ret);
			} else {
				owner.recordStartTime = SystemClock.uptimeMillis();
				// 显示蒙版面板
				owner.recordPanel.setVisibility(View.VISIBLE);
			}
			// Returning true on the press keeps the move and release events coming to this
			// listener.
			return true;

		case MotionEvent.ACTION_MOVE:
			// A positive y means the finger is still below the top edge of the button; at or above
			// it the cancel hint is shown.
			if (event.getY() > 0) {
				owner.hintLayout.setVisibility(View.VISIBLE);
				owner.hintIcon.setVisibility(View.GONE);
				owner.hintText.setText("手指上滑取消发送");
			} else {
				owner.hintLayout.setVisibility(View.GONE);
				owner.hintIcon.setVisibility(View.VISIBLE);
				owner.hintIcon.setImageResource(R.drawable.chat_bg_cancel);
				owner.hintText.setText("松开手指取消发送");
			}
			// 检测是否录音超过一分钟
			owner.recordEndTime = SystemClock.uptimeMillis();
			// Whole seconds come from integer division, e.g. 61500 ms gives 61, which is over 60
			// and stops listening.
			owner.recordSeconds = (int) ((owner.recordEndTime - owner.recordStartTime) / 1000);
			if (owner.recordSeconds > 60) {
				owner.speechRecognizer.stopListening();
				
				owner.hintLayout.setVisibility(View.GONE);
				owner.hintIcon.setVisibility(View.VISIBLE);
				owner.hintIcon.setImageResource(R.drawable.chat_bg_short);
				owner.hintText.setText("说话时间过长");
				Message timeoutMsg = owner.handler.obtainMessage(3);
				owner.handler.sendMessageDelayed(timeoutMsg, 100);
				// Returning false after the too-long stop hands the rest of the gesture back to
				// the view.
				return false;
			}
			return true;

		case MotionEvent.ACTION_UP:
			// Releasing below the top edge keeps the recording; releasing above it cancels.
			if (event.getY() > 0) {
				owner.recordEndTime = SystemClock.uptimeMillis();
				owner.recordSeconds = (int) ((owner.recordEndTime - owner.recordStartTime) / 1000);
				// Under one whole second, e.g. 800 ms giving 0, the recording is cancelled and
				// message 3 is queued after 1000 ms.
				if (owner.recordSeconds < 1) {
					owner.speechRecognizer.cancel();
					
					owner.hintLayout.setVisibility(View.GONE);
					owner.hintIcon.setVisibility(View.VISIBLE);
					owner.hintIcon.setImageResource(R.drawable.chat_bg_short);
					owner.hintText.setText("说话时间太短");
					Message timeoutMsg = owner.handler.obtainMessage(3);
					owner.handler.sendMessageDelayed(timeoutMsg, 1000);
				} else if (owner.recordSeconds < 60) {
					owner.speechRecognizer.stopListening();
					owner.recordPanel.setVisibility(View.GONE);
				}
			} else {
				// A release above the top edge cancels recognition and hides the record panel at
				// once.
				owner.speechRecognizer.cancel();
				owner.recordPanel.setVisibility(View.GONE);
			}
			return true;

		default:
			return true;
		}
	}
	final AQ04_Answer_Details owner;
}
