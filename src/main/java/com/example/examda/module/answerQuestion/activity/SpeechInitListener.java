/*
 * Initialization callback for the iFlytek speech engine. Any code other than ErrorCode.SUCCESS is
 * shown in a toast with the numeric code; success shows nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import com.example.examda.view.ToastUtil;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {

	final AQ04_Answer_Details details;

    SpeechInitListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void onInit(int code) {
        if (code != ErrorCode.SUCCESS)
        {

			ToastUtil.showToast(details.hostActivity, "初始化失败，错误码："+code);
        }
    }
}
