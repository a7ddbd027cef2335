/*
 * Background thread that MarkItemClickListener starts after changing the current mark; run reads
 * that mark from AppManager and passes its class id to QuestionBankApi.setDefaultTag, so the
 * network call stays off the UI thread.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.manager.AppManager;

class CurrentClassUpdateThread extends Thread {

    final MarkItemClickListener parent;
    private final Activity activity;
    private final AppManager store;

    CurrentClassUpdateThread(MarkItemClickListener parent, Activity context, AppManager appStatus) {
        this.parent = parent;
        this.activity = context;
        this.store = appStatus;
    }

    @Override
    public void run() {
        new QuestionBankApi().setDefaultTag(activity, store.getCurrentMarks(activity).getClassId());
    }

}
