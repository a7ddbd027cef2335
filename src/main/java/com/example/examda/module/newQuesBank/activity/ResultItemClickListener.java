/*
 * Returns to the question screen at the tapped item's position with analysis shown. After a login
 * check it sets an Intent result carrying position, isExamMode and isDisplayAnalyze true, marks
 * the exam finished and finishes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * 结果页条目点击监听，按位置返回并显示解析
 */
class ResultItemClickListener implements View.OnClickListener {
    final VA07_QuesResultActivity activity;
    private final int position;

    ResultItemClickListener(VA07_QuesResultActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String action = activity.getIntent().getStringExtra("action");
        // A user who must log in goes to the login screen; no result is set and the page stays
        // open.
        if (activity.appSession.needsLogin(activity.hostActivity)) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
            return;
        }
        Intent resultData = new Intent();

        // The target is the answer sheet when the action extra is answersheet; otherwise it is the
        // exam screen in exam mode and the exercise screen outside it. Both branches put the same
        // extras.
        if (activity.examMode) {
            resultData.putExtra("isExamMode", activity.examMode);
            resultData.putExtra("position", position);
            resultData.putExtra("isDisplayAnalyze", true);
            if (action != null && action.equals("answersheet")) {
                resultData.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
            } else {
                resultData.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
            }
            activity.setResult(Activity.RESULT_OK, resultData);

        } else {
            if (action != null && action.equals("answersheet")) {
                resultData.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
            } else {
                resultData.setClass(activity.hostActivity, NQ04_NewExActivity.class);
            }
            resultData.putExtra("isExamMode", activity.examMode);
            resultData.putExtra("isDisplayAnalyze", true);
            resultData.putExtra("position", position);
            activity.setResult(Activity.RESULT_OK, resultData);
        }
        // Runs after setResult, in both modes.
        activity.markExamFinished();
        activity.finish();
    }
}
