/*
 * On click, copies the audio item's group time into details.relatedText and opens the shared popup
 * at the title view with the arguments 3, 0, false, 2, the same as ChapterSelectListener.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.answerQuestion.entitys.AudioInfo;

/**
 * When a audio list item is selected
 */
class SelectItemListener implements View.OnClickListener {

	final AQ04_Answer_Details details;
    private final AudioInfo item;
    private final TextView titleView;

    SelectItemListener(AQ04_Answer_Details details, AudioInfo audioInfo, TextView titleText) {
        super();
		this.details = details;
        item = audioInfo;
        titleView = titleText;
    }

    @Override
    public void onClick(View v) {
        // Set group time
		details.relatedText = item.getGroupTime();
		details.showPopup(titleView, 3, 0, false, 2);
    }
}
