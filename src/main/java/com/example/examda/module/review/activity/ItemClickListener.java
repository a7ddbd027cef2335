/*
 * Opens the answer detail screen for a tapped question, passing its id as an int and waiting for a
 * result with request code 1. It does this only when the screen was opened with a "free" extra of
 * 0.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ04_Answer_Details;
import com.example.examda.view.ToastUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final R08_CurriculumAnsweringActivity activity;

    ItemClickListener(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 0 is skipped and the other rows map one back, so tapping position 3 opens
        // items.get(2).
        if (position >= 1) {
            if (activity.getIntent().getExtras().getInt("free") == 0) {
                Intent intent = new Intent(activity.hostActivity,
                        AQ04_Answer_Details.class);
                // The id string must be a decimal integer, or parseInt throws
                // NumberFormatException.
                intent.putExtra("id", Integer.parseInt(activity.items.get(position - 1).getId()));
                activity.startActivityForResult(intent, 1);
            } else
                ToastUtil.showToastById(activity.hostActivity, R.string.common_toast_4);
        }
    }
}
