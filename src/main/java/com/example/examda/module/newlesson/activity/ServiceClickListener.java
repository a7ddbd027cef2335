package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Service button: loads the services of the course and opens the service list.
 */
class ServiceClickListener implements View.OnClickListener {
  final NL01_LessonDetailActivity activity;

  ServiceClickListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // lastTab is set before start because doRequest reads it to choose the request.
    activity.lastTab = 1;
    activity.networkManager.start(1, activity.networkCallback);
  }
}
