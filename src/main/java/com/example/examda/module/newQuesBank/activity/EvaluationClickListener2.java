/*
 * Opens NQ24_QuestEvaluationActivity for one question, passing its examId together with the exam
 * activity's examType and md5.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class EvaluationClickListener2 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String examId;

    EvaluationClickListener2(NQ09_NewExamActivity activity, String examId) {
        this.activity = activity;
        this.examId = examId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.hostActivity, NQ24_QuestEvaluationActivity.class);
        intent.putExtra("examId", this.examId);
        // Without a pager id the extra is the string "0" instead of typeValue, so the started
        // activity receives a pagerId in both cases.
        if (this.activity.hasPagerId()) {
            intent.putExtra("pagerId", this.activity.typeValue);
        } else {
            intent.putExtra("pagerId", "0");
        }
        intent.putExtra("examFlag", this.activity.examType);
        intent.putExtra("md5", this.activity.md5);
        this.activity.startActivity(intent);
    }
}
