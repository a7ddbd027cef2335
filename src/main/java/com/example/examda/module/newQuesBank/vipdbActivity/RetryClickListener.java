/*
 * Reload button of the dialog ExamOpenCallback shows on code 20001; it keeps copies of that
 * callback's exam options so the retry repeats the same request.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final String objectId;
    private final int examType;
    private final int examMode;
    private final int pageSize;
    private final boolean autoDelete;
    private final boolean showAnalyze;
    private final boolean useNewExam;

    final ExamOpenCallback owner;

    RetryClickListener(ExamOpenCallback owner, String objectId, int examType, int examMode, int pageSize, boolean autoDelete, boolean showAnalyze, boolean useNewExam) {
        this.owner = owner;
        this.objectId = objectId;
        this.examType = examType;
        this.examMode = examMode;
        this.pageSize = pageSize;
        this.autoDelete = autoDelete;
        this.showAnalyze = showAnalyze;
        this.useNewExam = useNewExam;
    }

    @Override
    public void onClick(View v) {
        // loaded is set before the request: the next callback sends it to loadExam, and another
        // 20001 failure then shows the finish-only dialog, not this reload dialog again.
        owner.activity.loaded = true;
        owner.activity.requestSubjectList(objectId, examType, examMode, pageSize,
                autoDelete, showAnalyze, useNewExam);
    }
}
