/*
 * Click handler that sets the activity's selectedChapterIndex to 2, then has the activity update
 * the two given radio buttons.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

class CountRadioClickListener implements View.OnClickListener {

    final NQ03_ChapterFilterActivity activity;

    private final RadioButton firstRadio;
    private final RadioButton secondRadio;

    CountRadioClickListener(NQ03_ChapterFilterActivity activity,RadioButton firstRadio,RadioButton secondRadio){

        this.activity=activity;
        this.firstRadio=firstRadio;this.secondRadio=secondRadio;
    }

    @Override
    public void onClick(View v) {
        activity.selectedChapterIndex = 2;
        activity.updateRadioStates(firstRadio,secondRadio);
    }
}
