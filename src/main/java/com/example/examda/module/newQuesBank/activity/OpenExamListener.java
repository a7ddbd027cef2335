/*
 * Opens the exam screen for the comment's exam in note-analysis mode, passing its type, exam id
 * and md5 with analysis display turned on.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ExamComment;

class OpenExamListener implements View.OnClickListener {
    final NoteListAdapter adapter;
    private final ExamComment examComment;

    OpenExamListener(NoteListAdapter adapter, ExamComment examComment) {
        this.adapter = adapter;
        this.examComment = examComment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.hostActivity, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("eType", examComment.getType());
        bundle.putString("examId", examComment.getExamId());
        bundle.putString("md5", examComment.getMd5());
        // StartExamListener sends the same flag and isDisplayAnalyze value, so both entry points
        // open the exam screen the same way.
        bundle.putInt("examFlag", ExamTypeEnum.NOTEANALYZE.TYPEVALUE);
        bundle.putBoolean("isDisplayAnalyze", true);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
