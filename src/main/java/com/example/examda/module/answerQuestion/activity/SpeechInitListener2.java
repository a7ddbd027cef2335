/*
 * Init callback for the iFlytek speech engine. A nonzero code means initialisation failed, and a
 * toast shows that code; a code of 0 shows nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import com.example.examda.view.ToastUtil;
import com.iflytek.cloud.InitListener;

class SpeechInitListener2 implements InitListener {
    final AQ05_Ask_Details activity;

    SpeechInitListener2(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void onInit(int code) {
        if (code != 0) {
            ToastUtil.showToast(activity.hostActivity,"初始化失败，错误码："
                    + code);
        }
    }
}
