/*
 * Forwards a click to the lesson home activity's onBackPressed, the same method the system back
 * key calls.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
  final NL08_LessonHomeActivity activity;

  BackButtonListener(NL08_LessonHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
