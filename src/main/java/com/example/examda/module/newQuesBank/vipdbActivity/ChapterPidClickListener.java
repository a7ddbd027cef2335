/*
 * Requests the subject list for a child chapter row, choosing which id to send from the chapter's
 * pid, with the exam count and all three boolean flags false.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity;

/**
 * Listener: request subject list by chapter id or parent id
 */
class ChapterPidClickListener implements View.OnClickListener {

    final ChapterAdapter adapter;
    private final ChapterEntity chapter;

    ChapterPidClickListener(ChapterAdapter adapter, ChapterEntity chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        // A pid of "0" sends the chapter's own id with 1 as the fourth argument; any other pid
        // sends the pid itself with 2. For example, pid "12" sends "12" and 2. A null pid throws
        // here.
        if (chapter.getPid().equals("0")) {
            adapter.activity.requestSubjectList(
                    chapter.getChapterId(),
                    0,
                    chapter.getExamCount(),
                    1,
                    false,
                    false,
                    false);
        } else {
            adapter.activity.requestSubjectList(
                    chapter.getPid(),
                    0,
                    chapter.getExamCount(),
                    2,
                    false,
                    false,
                    false);
        }
    }
}
