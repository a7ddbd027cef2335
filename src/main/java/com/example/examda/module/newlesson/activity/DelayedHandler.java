package com.example.examda.module.newlesson.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Makes the detail screen reachable as NL01_LessonDetailActivity.instance once its tabs are set
 * up, so the web pages can switch its tabs.
 */
class DelayedHandler extends Handler {
  final NL01_LessonDetailActivity activity;

  DelayedHandler(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Only message 1 publishes the screen, and never once it is finishing, so the web pages cannot
    // reach a closing screen.
    if (msg.what == 1 && !activity.isFinishing()) {
      NL01_LessonDetailActivity.instance = activity;
    }
  }
}
