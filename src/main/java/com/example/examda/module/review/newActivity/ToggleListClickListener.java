/*
 * Switches NR15_LearningRecordActvity's editing flag on each tap. While editing, the text view
 * shows the edit-done label in place of the image view; turning editing off swaps them back. The
 * summary and the list are then redrawn for the new state.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;

class ToggleListClickListener implements View.OnClickListener {
    final NR15_LearningRecordActvity activity;
    ToggleListClickListener(NR15_LearningRecordActvity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.editing = !activity.editing;
        if (activity.editing) {
            activity.textView.setVisibility(View.VISIBLE);
            activity.textView.setText(activity.getString(R.string.word_edit_over));
            activity.imageView.setVisibility(View.GONE);
        } else {
            activity.imageView.setVisibility(View.VISIBLE);
            activity.textView.setVisibility(View.GONE);
        }
        activity.updateSummary();
        activity.adapter.notifyDataSetChanged();
    }
}
