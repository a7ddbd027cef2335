/*
 * Keeps the activity's isInitialized flag as the inverse of the checkbox. QuestionLoadCallback
 * sends this flag with the request and reads it to pick its failure dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CompoundButton;

class ShowAnswerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NQ03_ChapterFilterActivity activity;

    ShowAnswerCheckedListener(NQ03_ChapterFilterActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            activity.isInitialized = false;
        } else {
            activity.isInitialized = true;
        }
    }
}
