/*
 * Restarts task type 1 with the activity's requestCallback; in SpecialisedLoadTask, type 1 fetches
 * the sales class list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener4 implements View.OnClickListener {
    final NQ29_SpecialisedListActivity activity;

    RefreshClickListener4(NQ29_SpecialisedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.networkManager.startTask(1, activity.requestCallback);
    }
}
