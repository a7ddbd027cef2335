/*
 * Press-and-hold touch handler for voice dictation. Pressing clears earlier results and starts the
 * recognizer. Moving updates the hint depending on whether the finger is above the button's top
 * edge, and stops listening once the clip runs past 60 seconds. Releasing cancels, stops normally,
 * or rejects a clip that is too short. The elapsed whole seconds go into selectedIndex, which the
 * save-reply request sends along.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final AQ05_Ask_Details activity;

    VoiceRecordTouchListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Action codes are the MotionEvent constants: 0 is down, 1 is up, and 2 is move.
        switch (event.getAction()) {
            case 0:
                activity.resultMap.clear();
                activity.setRecognizerParams();
                // 启动消息监听
                int errorCode = activity.recognizer.startListening(activity.recognizerListener);
                // A nonzero start code means listening never began, so no start time is recorded
                // and the recording overlay stays hidden.
                if (errorCode != 0) {
                    ToastUtil.showToast(activity.hostActivity, "听写失败,错误码："
                            + errorCode);
                } else {
                    activity.recordStartTime = SystemClock.uptimeMillis();
                    activity.voiceLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 1:
                // getY is relative to the button, so a release at y of zero or less, on or above
                // its top edge, cancels instead of sending.
                if (event.getY() > 0.0f) {
                    activity.recordEndTime = SystemClock.uptimeMillis();
                    // Elapsed time is truncated to whole seconds. For example, 1800 ms gives 1 and
                    // is accepted, while 900 ms gives 0 and is rejected as too short.
                    activity.selectedIndex = (int) ((activity.recordEndTime - activity.recordStartTime) / 1000);
                    if(activity.selectedIndex < 1) {//说话时间太短
                        activity.recognizer.cancel();//取消录音
                        activity.textLayout.setVisibility(View.GONE);
                        activity.sendButton.setVisibility(View.VISIBLE);
                        activity.sendButton.setImageResource(R.drawable.ico_voice_cancel3);
                        activity.hintText.setText("说话时间太短");
                        activity.resultHandler.
                                sendMessageDelayed(activity.resultHandler.
                                        obtainMessage(3), 1000);
                        return true;
                    }
                    // A clip of 60 seconds or more is neither stopped nor hidden here; the move
                    // branch stops recording once the count passes 60.
                    if(activity.selectedIndex < 60) {
                        activity.recognizer.stopListening();
                        activity.voiceLayout.setVisibility(View.GONE);
                    }
                } else {
                    activity.recognizer.cancel();
                    activity.voiceLayout.setVisibility(View.GONE);
                }
                return true;
            case 2:
                // While dragging, the hint reads "slide up to cancel sending" inside the button
                // and "release to cancel sending" above its top edge.
                if (event.getY() > 0.0f) {
                    activity.textLayout.setVisibility(View.VISIBLE);
                    activity.sendButton.setVisibility(View.GONE);
                    activity.hintText.setText("手指上滑取消发送");
                } else {
                    activity.textLayout.setVisibility(View.GONE);
                    activity.sendButton.setVisibility(View.VISIBLE);
                    activity.sendButton.setImageResource(R.drawable.ico_voice_cancel);
                    activity.hintText.setText("松开手指取消发送");
                }
                activity.recordEndTime = SystemClock.uptimeMillis();
                activity.selectedIndex = (int) ((activity.recordEndTime - activity.recordStartTime) / 1000);
                // The count must exceed 60, that is 61 seconds or more, before recording stops;
                // the move event then returns false.
                if(activity.selectedIndex > 60) {//说话时间过长
                    activity.recognizer.stopListening();
                    activity.textLayout.setVisibility(View.GONE);
                    activity.sendButton.setVisibility(View.VISIBLE);
                    activity.sendButton.setImageResource(R.drawable.ico_voice_cancel3);
                    activity.hintText.setText("说话时间过长");
                    activity.resultHandler.
                            sendMessageDelayed(activity.resultHandler.
                                    obtainMessage(3), 100);
                    return false;
                }
                return true;
        }
        // Other actions, such as a cancel, are consumed without any change.
        return true;
    }
}
