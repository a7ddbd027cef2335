/*
 * Background thread that calls QuestionBankApi.setDefaultTag with the classId of the first element
 * of marks, cast to GetMarks; marks must therefore be non-empty and hold GetMarks, which
 * MarkCategoryParser checks before starting it.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.GetMarks;

import java.util.List;

class MarkSyncThread extends Thread {
    final MarkCategoryParser owner;
    private final Context context;
    private final List marks;

    MarkSyncThread(MarkCategoryParser owner, Context context, List marks) {
        this.owner = owner;
        this.context = context;
        this.marks = marks;
    }

    @Override
    public void run() {
        new QuestionBankApi().setDefaultTag(context,
                ((GetMarks) marks.get(0)).getClassId());
    }
}
