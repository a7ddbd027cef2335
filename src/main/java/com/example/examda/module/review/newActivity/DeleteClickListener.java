/*
 * Deletes the learning records marked in NR15's adapter: when at least one is marked, it starts
 * the delete request through DeleteRequestCallback and redraws the list.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.bravoza.library.methods.networking.HttpRequest;

class DeleteClickListener implements View.OnClickListener {
    final NR15_LearningRecordActvity activity;

    DeleteClickListener(NR15_LearningRecordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.hasRemovable()) {
            new HttpRequest().execute(1, new DeleteRequestCallback(this));
            activity.adapter.notifyDataSetChanged();
        }
    }
}
