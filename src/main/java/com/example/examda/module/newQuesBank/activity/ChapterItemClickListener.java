package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

/**
 * Marks this chapter in radio group 0, then looks up the chapter id by its name in chapters.
 * Built by ChapterListAdapter it selects a subcategory instead: it stores the position, name and
 * id, updates the label, reloads the chapter list and closes the popup.
 */
class ChapterItemClickListener implements View.OnClickListener {

    final NQ03_ChapterFilterActivity activity;
    private final int index;
    private final String name;
    private final List chapters;
    final ChapterListAdapter parent;
    private final ClassNode chapter;

    ChapterItemClickListener(NQ03_ChapterFilterActivity activity, int index, String name, List chapters){

        this.activity=activity;
        this.index = index;
        this.name = name;
        this.chapters = chapters;
        this.parent = null;
        this.chapter = null;
    }

    ChapterItemClickListener(ChapterListAdapter parent, int index, String name, ClassNode chapter)
    {
        this.parent = parent;
        this.index = index;
        this.name = name;
        this.chapter = chapter;
        activity = null;
        chapters = null;
    }

    @Override
    public void onClick(View v) {
        if (parent != null) {
            parent.activity.selectedSubCategory = index;
            parent.activity.chapterId = name;
            parent.activity.keyword = chapter.getClassId();
            parent.activity.filterView.setText(name);
            // The keyword must be set before this request, because doRequest reads it for type 2.
            parent.activity.networkManager.startRequest(2, parent.activity.networkCallback);
            parent.activity.filterPopup.dismiss();
            return;
        }
        activity.selectRadioInGroup(index,0);
        activity.findChapterIdByName(name,chapters);
    }
}
