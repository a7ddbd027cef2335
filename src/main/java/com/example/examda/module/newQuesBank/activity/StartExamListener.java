/*
 * Opens the exam screen for the note detail activity's exam in note-analysis mode, using its
 * examType and examId and the md5 from its own launching intent.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

class StartExamListener implements View.OnClickListener {
    final NQ23_QuestionNoteDetActivity activity;

    StartExamListener(NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.hostActivity, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("eType", activity.examType);
        bundle.putString("examId", activity.examId);
        bundle.putInt("examFlag", ExamTypeEnum.NOTEANALYZE.TYPEVALUE);
        // md5 is read from the intent rather than a field, so it is whatever the list screen put
        // into the extras.
        bundle.putString("md5", activity.getIntent().getStringExtra("md5"));
        bundle.putBoolean("isDisplayAnalyze", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
