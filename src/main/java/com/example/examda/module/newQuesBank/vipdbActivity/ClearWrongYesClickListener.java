/*
 * Handles the positive button of the dialog opened by ChapterClearClickListener. It requests the
 * child chapter's subject list with its id, 0, its exam count and 1, with the first boolean true
 * and the other two false, the only difference from the negative path.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity;

/**
 * Listener: clear wrong set confirm -> yes
 */
class ClearWrongYesClickListener implements View.OnClickListener {

    final ChapterClearClickListener clearListener;
    private final ChapterEntity chapter;

    ClearWrongYesClickListener(ChapterClearClickListener clearListener, ChapterEntity chapter) {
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
                true,
                false,
                false);
    }
}
