package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Help button: opens the dialer with the service phone number.
 */
class HelpClickListener implements View.OnClickListener {
  final NL01_LessonDetailActivity activity;

  HelpClickListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new ShareHelper().callPhone(activity.hostActivity);
  }
}
