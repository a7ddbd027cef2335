/*
 * Sets the session's returnFromResult and refreshOnReturn flags, then leaves the result page
 * through the activity's back handling.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/** 结果页返回按钮点击监听 */
class ResultBackClickListener implements View.OnClickListener {
    final VA07_QuesResultActivity activity;

    ResultBackClickListener(VA07_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appSession.returnFromResult = true;
        activity.appSession.refreshOnReturn = true;
        activity.onBackPressed();
    }
}
