package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Order button: loads the packages of the course and opens the package dialog.
 */
class OrderClickListener implements View.OnClickListener {
  final NL01_LessonDetailActivity activity;

  OrderClickListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // lastTab is set before start because doRequest reads it to choose the request.
    activity.lastTab = 0;
    activity.networkManager.start(1, activity.networkCallback);
  }
}
