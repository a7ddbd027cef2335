/*
 * Opens the evaluation screen for one exam, passing the exam id, pager id, exam type and the
 * host's examMd5 as extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 评价点击
 */
class EvaluationClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;
    private final String examId;

    EvaluationClickListener(NQ04_NewExActivity host, String examId) {
        this.activity = host;
        this.examId = examId;
    }

    @Override
    public void onClick(View v) {
        Intent qualityIntent = new Intent(activity.hostActivity, NQ24_QuestEvaluationActivity.class);
        qualityIntent.putExtra("examId", this.examId);
        // Without a pager id the string "0" is sent, so the pagerId extra is always present.
        if (activity.hasPagerId()) {
            qualityIntent.putExtra("pagerId", activity.pagerId);
        }
        else {
            qualityIntent.putExtra("pagerId", "0");
        }
        qualityIntent.putExtra("examFlag", activity.examType);
        qualityIntent.putExtra("md5", activity.examMd5);
        activity.startActivity(qualityIntent);
    }
}
