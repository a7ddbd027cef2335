/*
 * Drives push-to-talk recording on the voice button. A press starts the activity's speech
 * recognizer and notes the start time. Moves update the overlay hint and stop recording on their
 * own past 60 seconds. A release cancels, warns that the recording was too short, or stops and
 * appends an answer entry. Each kept recording becomes an Option whose id is its length in whole
 * seconds.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Option;
import com.example.examda.view.ToastUtil;

class VoiceTouchListener2 implements View.OnTouchListener {
  final AQ03_QuestionActivity activity;
  /**
   * Set once the 60-second limit stops recording during a move, so later move events do not stop
   * it and append an entry again; cleared on each successful press.
   */
  private boolean autoStopped;

  VoiceTouchListener2(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("ClickableViewAccessibility")
@Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // More than four entries means five already exist, so no new recording starts; the up and
        // move cases likewise act only below five.
        if (activity.answers.size() > 4)
          ToastUtil.showToast(activity.hostActivity, "语音条数已达上限");
        else {
          activity.resultMap.clear();
          activity.configureRecognizer();
          int startResult = activity.speechRecognizer.startListening(activity.recognizerListener);
          if (startResult != 0)
            ToastUtil.showToast(activity.hostActivity, "听写失败,错误码：" + startResult);
          else {
            activity.startTime = SystemClock.uptimeMillis();
            autoStopped = false;
            activity.recordPanel.setVisibility(View.VISIBLE);
          }
        }
        break;

      case MotionEvent.ACTION_UP:
        if (activity.answers.size() < 5) {
          // Y is measured from the button's top edge, so zero or less means the finger was lifted
          // above the button.
          if (event.getY() > 0.0F) {
            activity.endTime = SystemClock.uptimeMillis();
            // Whole seconds by integer division: 900 ms gives 0 and is rejected as too short,
            // while 1800 ms gives 1 and is kept.
            int recTime = (int) ((activity.endTime - activity.startTime) / 1000L);

            if (recTime < 1) {
              activity.speechRecognizer.cancel();
              activity.playPanel.setVisibility(View.GONE);
              activity.recordIcon.setVisibility(View.VISIBLE);
              activity.recordIcon.setImageResource(R.drawable.seesion_qa_send_yy_jinggao);
              activity.timeText.setText("说话时间太短");
              // Message 3 hides the recording overlay one second later, leaving the warning
              // visible until then.
              activity.handler.sendMessageDelayed(activity.handler.obtainMessage(3), 1000);
            }
            else if (recTime < 60) {
              activity.speechRecognizer.stopListening();
              activity.recordPanel.setVisibility(View.GONE);

              Option audio = new Option();
              // An empty name makes the adapter show this entry as its empty-layout row while it
              // is last, and remove it otherwise.
              audio.setName("");
              audio.setValue("");
              audio.setId(recTime);
              audio.setChecked(false);
              activity.answers.add(audio);

              if (activity.answerAdapter == null) {
                activity.answerAdapter = new AnswerListAdapter3(activity);
                activity.audioList.setAdapter(activity.answerAdapter);
              }
              else {
                activity.answerAdapter.refresh();
              }
            }
          }
          else {
            // released above the button: discard the recording
            activity.speechRecognizer.cancel();
            activity.recordPanel.setVisibility(View.GONE);
          }
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (activity.answers.size() < 5) {
          if (event.getY() > 0.0F) {
            activity.playPanel.setVisibility(View.VISIBLE);
            activity.recordIcon.setVisibility(View.GONE);
            activity.timeText.setText("手指上滑取消发送");
          }
          else {
            activity.playPanel.setVisibility(View.GONE);
            activity.recordIcon.setVisibility(View.VISIBLE);
            activity.recordIcon.setImageResource(R.drawable.seesion_qa_send_yy_01);
            activity.timeText.setText("松开手指取消发送");
          }

          activity.endTime = SystemClock.uptimeMillis();
          int recTime = (int) ((activity.endTime - activity.startTime) / 1000L);
          // Past 60 seconds the recording is stopped and stored as if released, only once per
          // press because of autoStopped.
          if (recTime > 60 && !autoStopped) {
            autoStopped = true;
            activity.speechRecognizer.stopListening();
            activity.playPanel.setVisibility(View.GONE);
            activity.recordIcon.setVisibility(View.VISIBLE);
            activity.recordIcon.setImageResource(R.drawable.seesion_qa_send_yy_jinggao);
            activity.timeText.setText("说话时间过长");
            activity.handler.sendMessageDelayed(activity.handler.obtainMessage(3), 1000);

            Option audio = new Option();
            audio.setName("");
            audio.setValue("");
            audio.setId(recTime);
            audio.setChecked(false);
            activity.answers.add(audio);

            if (activity.answerAdapter == null) {
              activity.answerAdapter = new AnswerListAdapter3(activity);
              activity.audioList.setAdapter(activity.answerAdapter);
            }
            else {
              activity.answerAdapter.refresh();
            }
            // Returning false here, unlike the other paths, tells the view this event was not
            // consumed.
            return false;
          }
        }
        break;
    }

    return true;
  }
}
