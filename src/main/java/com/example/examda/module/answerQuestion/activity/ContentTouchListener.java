package com.example.examda.module.answerQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
  final AQ03_QuestionActivity activity;

  ContentTouchListener(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The 10 ms delay posts message 1 so the panel switch runs after
    // this touch is handled.
    if (activity.photoPanel.getVisibility() == View.VISIBLE)
      activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1), 10);
    // Returning false lets the touched view still handle the event normally.
    return false;
  }
}
