/*
 * Handles the negative button of the dialog opened by ChapterClearClickListener. It requests the
 * child chapter's subject list with its id, 0, its exam count, 1 and all three flags false; the
 * positive listener differs only by setting the first flag true.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity;

/**
 * Listener: clear wrong set confirm -> no
 */
class ClearWrongNoClickListener implements View.OnClickListener {

    final ChapterClearClickListener clearListener;
    private final ChapterEntity chapter;

    ClearWrongNoClickListener(ChapterClearClickListener clearListener, ChapterEntity chapter) {
        this.clearListener = clearListener;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        clearListener.adapter.activity.requestSubjectList(
                chapter.getChapterId(),
                0,
                chapter.getExamCount(),
                1,
                false,
                false,
                false);
    }
}
