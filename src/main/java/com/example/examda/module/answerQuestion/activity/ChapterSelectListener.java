/*
 * On click, reads the group time of the chapter at index in question.getOthers() and stores it in
 * details.relatedText. It then opens the shared popup anchored at the chapter's title view with
 * the arguments 3, 0, false, 2. index must lie within getOthers().
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.TextView;


/**
 * When a chapter is selected
 */
class ChapterSelectListener implements View.OnClickListener {

	final AQ04_Answer_Details details;
    private final int index;
    private final TextView titleView;

    ChapterSelectListener(AQ04_Answer_Details details, int index, TextView titleText) {
        super();
		this.details = details;
        this.index = index;
        titleView = titleText;
    }

    @Override
    public void onClick(View v) {
        // Set group time
        details.relatedText = details.question.getOthers()
                .get(index).getFont().getGroupTime();
		details.showPopup(titleView, 3, 0, false, 2);
    }

}
