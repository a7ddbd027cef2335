/*
 * Retry button of LoadExamPaperTask's failure dialog. It sets isLoaded on the paper detail
 * activity, then calls loadExamPaper with the stored queryType and pageNo; LoadExamPaperTask reads
 * isLoaded for both its request and its failure dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
    final LoadExamPaperTask owner;
    private final int pageNo;
    private final int queryType;

    RetryLoadClickListener(LoadExamPaperTask task, int pageNo, int queryType) {
        this.owner = task;
        this.pageNo = pageNo;
        this.queryType = queryType;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.owner.activity.isLoaded = true;
        this.owner.activity.loadExamPaper(this.queryType, this.pageNo);
    }
}
