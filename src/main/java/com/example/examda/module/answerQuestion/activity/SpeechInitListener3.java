/*
 * Receives the speech engine's init code; zero means success, and any other value is shown in a
 * toast together with the code.
 */
package com.example.examda.module.answerQuestion.activity;

import com.example.examda.view.ToastUtil;
import com.iflytek.cloud.InitListener;

class SpeechInitListener3 implements InitListener {
  final AQ03_QuestionActivity activity;

  SpeechInitListener3(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInit(int code) {
    if (code != 0)
      ToastUtil.showToast(activity.hostActivity, "初始化失败，错误码：" + code);
  }
}
