/*
 * Marks the item at index in radio group 2 and stores its count as selectedCount, which
 * FilterClickListener passes to loadQuestions when the start button is pressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CountItemClickListener implements View.OnClickListener {

    final NQ03_ChapterFilterActivity activity;

    private final int index;
    private final int count;

    CountItemClickListener(NQ03_ChapterFilterActivity activity,int index,int count){

        this.activity=activity;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        activity.selectRadioInGroup(index,2);
        activity.selectedCount = count;
    }
}
