/*
 * Switches the activity's panels by message code. Code 1 shows the text input panel and keyboard.
 * Code 2 hides the keyboard, shows the voice and photo panels, and calls addPhoto. Code 3 hides
 * the recording overlay and is posted one second after a recording warning. Other codes are
 * ignored.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UiMessageHandler extends Handler {
  final AQ03_QuestionActivity activity;

  UiMessageHandler(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatchMessage(Message msg) {
    if (msg.what == 1) {
      activity.inputMethodManager.showSoftInput(activity.answerEdit, 0);
      activity.questionPanel.setVisibility(View.VISIBLE);
      activity.voicePanel.setVisibility(View.GONE);
      activity.photoPanel.setVisibility(View.GONE);
    }
    else if (msg.what == 2) {
      activity.inputMethodManager.hideSoftInputFromWindow(activity.answerEdit.getWindowToken(), 0);
      activity.questionPanel.setVisibility(View.GONE);
      activity.voicePanel.setVisibility(View.VISIBLE);
      activity.photoPanel.setVisibility(View.VISIBLE);
      activity.addPhoto();
    }
    else if (msg.what == 3)
      activity.recordPanel.setVisibility(View.GONE);
  }
}
