/*
 * Started by MarkItemClickListener right after the mark's database entry is deleted, so the server
 * call runs without blocking the click; its result is neither awaited nor reported.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * Calls deleteUserTag for the given mark's class id in the background.
 */
class MarkSelectionThread extends Thread {
    final MarkItemClickListener parent;
    private final Activity activity;
    private final GetMarks mark;

    MarkSelectionThread(MarkItemClickListener parent, Activity context, GetMarks mark) {
        this.parent = parent;
        this.activity = context;
        this.mark = mark;
    }

    @Override
    public void run() {
        new QuestionBankApi().deleteUserTag(activity, mark.getClassId());
    }
}
