/*
 * Handles the send button. A logged-out user is sent to NO01_UserLoginActivity. Otherwise request
 * 1 goes out through the activity's network manager with its callback, as long as there is content
 * to send.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class SendClickListener implements View.OnClickListener {
  final AQ03_QuestionActivity activity;

  SendClickListener(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    boolean noLogin = activity.appSession.isNotLoggedIn(activity.hostActivity);
    if (!noLogin) {
      // At least one recording or some typed text is enough; with neither, a toast says the
      // question description is missing.
      if (activity.answers.size() > 0 || !activity.answerEdit.getText().toString().equals("")) {
        activity.networkManager.request(1,activity.requestCallback);
      }
      else
        ToastUtil.showToast(activity.hostActivity, "没有提问描述哦");
    }
    else {
      Intent intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
