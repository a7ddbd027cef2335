/*
 * Continues practice for a group chapter by requesting its subject list with the chapter's id, 0,
 * its exam count and 1. Its only difference from the plain requests in this package is true as the
 * sixth argument.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity;

/**
 * Listener: continue practice
 */
class ChapterPracticeClickListener implements View.OnClickListener {

    final ChapterAdapter adapter;
    private final ChapterEntity chapter;

    ChapterPracticeClickListener(ChapterAdapter adapter, ChapterEntity chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.requestSubjectList(
                chapter.getChapterId(),
                0,
                chapter.getExamCount(),
                1,
                false,
                true,
                false);
    }
}
