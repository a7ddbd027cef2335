package com.example.examda.module.newlesson.activity;

import android.os.Message;

import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Asks on every return to the detail screen whether the user has bought a course; the answer is
 * kept in AppManager.courseCount by the parser.
 */
class IntroNetCallback extends NetworkCallback {
  final NL01_LessonDetailActivity activity;

  IntroNetCallback(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public Message doRequest() {
    // The answer is used only through the parser, so success and failure both do nothing here.
    return new MyClassApi().isBuyCourse(activity.hostActivity);
  }

  @Override
  public void onSuccess(Message msg) {
  }

  @Override
  public void onFailure(Message msg) {
  }
}
