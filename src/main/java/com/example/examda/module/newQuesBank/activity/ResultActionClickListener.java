/*
 * Handles the three result-page buttons by view id. Back sets two session flags and goes back.
 * View-analysis and redo first send a user who must log in to the login screen; otherwise they set
 * an Intent result naming the screen to open and finish. The target depends on examMode and on
 * whether the launching intent's action extra equals answersheet.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.vipdbActivity.VA02_NewOpenVipListActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * 结果页按钮（返回 / 查看解析 / 重做）点击监听
 */
class ResultActionClickListener implements View.OnClickListener {
    final VA07_QuesResultActivity activity;

    ResultActionClickListener(VA07_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The action extra may be absent; the null checks below then route to the exam or exercise
        // screen.
        String action = activity.getIntent().getStringExtra("action");
        Intent data = new Intent();

        switch (v.getId()) {
            case R.id.result_button_back:
                // Same steps as ResultBackClickListener.
                activity.appSession.returnFromResult = true;
                activity.appSession.refreshOnReturn = true;
                activity.onBackPressed();
                break;
            case R.id.result_button_view_analyze:
                // Login is checked before any result is set, so a user who must log in only goes
                // to login and this page stays open.
                if (activity.appSession.needsLogin(activity.hostActivity)) {
                    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
                    return;
                }
                // The exam is marked finished before the result is set and the page finishes.
                activity.markExamFinished();
                // Exam mode targets NQ09_NewExamActivity, and exercise mode targets
                // NQ04_NewExActivity, unless action is answersheet; in both modes isDisplayAnalyze
                // is true.
                if (activity.examMode) {
                    data.putExtra("isDisplayAnalyze", true);
                    if (action != null && action.equals("answersheet")) {
                        data.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
                    } else {
                        data.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
                    }
                    activity.setResult(Activity.RESULT_OK, data);
                } else {
                    if (action != null && action.equals("answersheet")) {
                        data.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
                    } else {
                        data.setClass(activity.hostActivity, NQ04_NewExActivity.class);
                    }
                    data.putExtra("isDisplayAnalyze", true);
                    activity.setResult(Activity.RESULT_OK, data);
                }
                activity.finish();
                break;
            case R.id.result_button_do_agian:
                if (activity.appSession.needsLogin(activity.hostActivity)) {
                    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
                    return;
                }
                // Redo proceeds only when userRole is 1 or isVip is 1. Anyone else goes to the VIP
                // list screen, with no result set and the page left open.
                if (activity.userRole == 1 || activity.isVip == 1) {
                    if (activity.examMode) {
                        // Exam-mode redo forwards md5 with isRedo true and analysis off.
                        data.putExtra("isRedo", true);
                        data.putExtra("isDisplayAnalyze", false);
                        data.putExtra("md5", activity.getIntent().getStringExtra("md5"));
                        if (action != null && action.equals("answersheet")) {
                            data.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
                        } else {
                            data.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
                        }
                        activity.setResult(Activity.RESULT_OK, data);
                    } else {
                        if (action != null && action.equals("answersheet")) {
                            data.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
                        } else {
                            data.setClass(activity.hostActivity, NQ04_NewExActivity.class);
                        }
                        // Exercise-mode redo also forwards examFlag, defaulting to 0 when absent,
                        // and isExamMode, which is false on this branch.
                        data.putExtra("md5", activity.getIntent().getStringExtra("md5"));
                        data.putExtra("isRedo", true);
                        data.putExtra("isDisplayAnalyze", false);
                        data.putExtra("examFlag", activity.getIntent().getIntExtra("examFlag", 0));
                        data.putExtra("isExamMode", activity.examMode);
                        activity.setResult(Activity.RESULT_OK, data);
                    }
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity.hostActivity, VA02_NewOpenVipListActivity.class));
                }
                break;
        }
    }
}
