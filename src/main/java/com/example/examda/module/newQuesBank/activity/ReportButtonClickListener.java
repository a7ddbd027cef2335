/*
 * Handles the report's two buttons by the clicked view id: redo mistakes and see analysis. Redo
 * picks its path by exam type. Chapter exams clear the session and start the chapter filter
 * screen, easy-error and daily exams return a redo result to the caller, and every other type
 * calls owner.retestPaper. See analysis returns a result asking the caller to show the analysis
 * outside exam mode. Both result paths choose the target class from the answersheet action extra.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

class ReportButtonClickListener implements View.OnClickListener {
    final NQ32_ExerReportActivity owner;

    ReportButtonClickListener(NQ32_ExerReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String action = owner.getIntent().getStringExtra("action");

        switch (v.getId()) {

            case R.id.search_mistake_rexam:
                if (owner.examType == ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE) {
                    // 来自章节类型
                    owner.appSession.clear();
                    intent.setClass(owner.hostActivity, NQ03_ChapterFilterActivity.class);
                    intent.putExtra("chapterId", owner.chapterId);
                    intent.putExtra("classId", owner.getIntent().getStringExtra("classId"));
                    // Unlike the other branches, this one starts a new screen itself and then
                    // finishes, so no result intent is set.
                    owner.startActivity(intent);
                    owner.finish();

                } else if (owner.examType == ExamTypeEnum.EASYERROR.TYPEVALUE
                        || owner.examType == ExamTypeEnum.DAILYEXAMTYPE.TYPEVALUE) {
                    // 来自轻松易错或每日练习
                    if (action != null && action.equals("answersheet")) {
                        intent.setClass(owner.hostActivity, NQ05_NewAnswerSheetActivity.class);
                    } else {
                        intent.setClass(owner.hostActivity, NQ04_NewExActivity.class);
                    }
                    intent.putExtra("classId", owner.getIntent().getStringExtra("classId"));
                    intent.putExtra("isErrorRedo", true);
                    intent.putExtra("isRedo", true);
                    owner.setResult(Activity.RESULT_OK, intent);
                    owner.finish();

                } else {
                    // The retest is left to the owner, and the intent built above goes unused on
                    // this path.
                    owner.retestPaper();
                }
                break;
            case R.id.see_analyze:
                if (action != null && action.equals("answersheet")) {
                    intent.setClass(owner.hostActivity, NQ05_NewAnswerSheetActivity.class);
                } else {
                    intent.setClass(owner.hostActivity, NQ04_NewExActivity.class);
                }
                intent.putExtra("isDisplayAnalyze", true);
                intent.putExtra("isExamMode", false);
                owner.setResult(Activity.RESULT_OK, intent);
                owner.finish();
                break;
        }
    }
}
