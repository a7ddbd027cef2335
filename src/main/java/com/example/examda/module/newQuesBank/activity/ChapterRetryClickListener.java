/*
 * Re-runs the stored network request through the chapter activity's network manager each time the
 * retry view is tapped, always with the code 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class ChapterRetryClickListener implements View.OnClickListener {
    final NQ02_ChapterExerciseActivity activity;
    ChapterRetryClickListener(NQ02_ChapterExerciseActivity activity, NetworkCallback request) {
        this.activity = activity;
        this.request = request;
    }

    private final NetworkCallback request;

    @Override
    public void onClick(View v) {
        activity.networkManager.execute(2, request);
    }
}
