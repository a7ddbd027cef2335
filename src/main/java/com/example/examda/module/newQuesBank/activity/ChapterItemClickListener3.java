/*
 * Handles a tap on one class row of the chapter popup: it records the row index and class id on
 * the activity, shows the row's label in the first tab, reloads the favorites and closes the
 * popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

class ChapterItemClickListener3 implements View.OnClickListener {
    final ChapterListAdapter2 adapter;
    private final int position;
    private final ClassNode item;
    private final String label;

    ChapterItemClickListener3(ChapterListAdapter2 adapter, int position, ClassNode item, String label) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // ChapterListAdapter2 compares its rows against this index to choose which one to
        // highlight the next time they are bound.
        this.adapter.activity.selectedChapterIndex = this.position;
        this.adapter.activity.classId = this.item.getClassId();
        // The tab label is skipped when tabView1 is null, but the index and class id are stored
        // either way.
        if (this.adapter.activity.tabView1 != null) {
            this.adapter.activity.tabView1.setText(this.label);
        }
        this.adapter.activity.requestFavList(true);
        this.adapter.activity.popupWindow.dismiss();
    }
}
