/*
 * Closes the filter popup of NQ02_ChapterExerciseActivity. The popup is read from the activity at
 * click time, not stored here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final NQ02_ChapterExerciseActivity activity;

    DismissClickListener3(NQ02_ChapterExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterPopup.dismiss();
    }
}
