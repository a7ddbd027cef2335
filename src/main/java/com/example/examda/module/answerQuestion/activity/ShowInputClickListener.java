/*
 * Shows the question text panel and hides the voice and photo panels, the same layout handler
 * message 1 sets but without raising the keyboard.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class ShowInputClickListener implements View.OnClickListener {
  final AQ03_QuestionActivity activity;

  ShowInputClickListener(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.questionPanel.setVisibility(View.VISIBLE);
    activity.voicePanel.setVisibility(View.GONE);
    activity.photoPanel.setVisibility(View.GONE);
  }
}
