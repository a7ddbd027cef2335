/*
 * Opens NQ10_DailyExerciseActivity from the shake activity, using its hostActivity as the intent
 * context and starting it through the activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class StartExerciseClickListener implements View.OnClickListener {
    final NQ28_ShakeQuesActivity activity;

    StartExerciseClickListener(NQ28_ShakeQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.hostActivity, NQ10_DailyExerciseActivity.class));
    }
}
