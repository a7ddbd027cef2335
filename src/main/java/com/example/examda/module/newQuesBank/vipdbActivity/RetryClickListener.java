package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * Repeats the exam load with the stored settings and marks the activity as loaded.
 */
class RetryClickListener implements View.OnClickListener {
    private final String objectId;
    private final int examType;
    private final int examMode;
    private final int pageSize;
    private final boolean autoDelete;
    private final boolean showAnalyze;
    private final boolean useNewExam;

    final ExamOpenCallback owner;

    RetryClickListener(ExamOpenCallback owner, String objId, int type, int mode, int pSize, boolean aDelete, boolean sAnalyze, boolean newExam) {
        this.owner = owner;
        this.objectId = objId;
        this.examType = type;
        this.examMode = mode;
        this.pageSize = pSize;
        this.autoDelete = aDelete;
        this.showAnalyze = sAnalyze;
        this.useNewExam = newExam;
    }

    @Override
    public void onClick(View v) {
        // Set before the request so the next 20001 failure shows the deleted notice instead of
        // offering another retry.
        owner.activity.loaded = true;
        owner.activity.requestSubjectList(objectId, examType, examMode, pageSize,
                autoDelete, showAnalyze, useNewExam);
    }
}
