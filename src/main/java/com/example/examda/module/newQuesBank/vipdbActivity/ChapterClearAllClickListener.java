/*
 * Handles a group row's clear button by opening the clear-wrong-set confirmation dialog on the
 * host activity. The yes and no listeners passed to it are bound to the same chapter and both
 * request its subject list; they differ only in the first boolean flag.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity;
import com.example.examda.view.dialog.WrongSetDialogs;

/**
 * Listener: clear all wrong set
 */
class ChapterClearAllClickListener implements View.OnClickListener {

    final ChapterAdapter adapter;
    private final ChapterEntity chapter;

    ChapterClearAllClickListener(ChapterAdapter adapter, ChapterEntity chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        WrongSetDialogs.showClearWrongSetDialog(
                adapter.activity.hostActivity,
                null,
                new ClearAllYesClickListener(this, chapter),
                new ClearAllNoClickListener(this, chapter));
    }
}
