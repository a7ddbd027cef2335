/*
 * Started by MarkClickListener when a mark not yet in the record is added, running alongside the
 * local database insert so the server call does not hold up the click handler.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * Calls addUserTag for the given mark's class id in the background.
 */
class MarkRemovalThread extends Thread {
    final MarkClickListener parent;
    private final Activity activity;
    private final GetMarks mark;

    MarkRemovalThread(MarkClickListener parent, Activity context, GetMarks mark) {
        this.parent = parent;
        this.activity = context;
        this.mark = mark;
    }

    @Override
    public void run() {
        new QuestionBankApi().addUserTag(activity, mark.getClassId());
    }
}
