/*
 * Opens the chapter exercise filter popup under the activity's filter bar and flips the matching
 * arrow. It picks index 0 or 1 from which of the two tab views was tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 标签切换监听器
 */
class ChapterTabClickListener implements View.OnClickListener {

    ChapterTabClickListener(NQ02_ChapterExerciseActivity activity) {
        this.activity = activity;
    }

    final NQ02_ChapterExerciseActivity activity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nq02_chapter_exercise_activity_view_4:
                activity.showFilterPopup(activity.filterBar, 0);
                activity.toggleArrow(0);
                break;
            case R.id.nq02_chapter_exercise_activity_view_5:
                activity.showFilterPopup(activity.filterBar, 1);
                activity.toggleArrow(1);
                break;
            // Any other view id reaches default and does nothing.
            default:
                break;
        }
    }

}
