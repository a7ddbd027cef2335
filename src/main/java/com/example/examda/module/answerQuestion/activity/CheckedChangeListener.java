/*
 * Passes the id of the newly checked radio button on each selection change to the activity's
 * selectTab.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RadioGroup;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  final AQ03_QuestionActivity activity;

  CheckedChangeListener(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int id) {
    activity.selectTab(id);
  }
}
