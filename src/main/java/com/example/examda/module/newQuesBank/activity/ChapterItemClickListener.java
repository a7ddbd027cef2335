package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import java.util.List;

/**
 * Marks this chapter in radio group 0, then looks up the chapter id by its name in chapters.
 */
class ChapterItemClickListener implements View.OnClickListener {

    final NQ03_ChapterFilterActivity activity;
    private final int index;
    private final String name;
    private final List chapters;

    ChapterItemClickListener(NQ03_ChapterFilterActivity activity, int index, String name, List chapters){

        this.activity=activity;
        this.index = index;
        this.name = name;
        this.chapters = chapters;
    }

    @Override
    public void onClick(View v) {
        activity.selectRadioInGroup(index,0);
        activity.findChapterIdByName(name,chapters);
    }
}
