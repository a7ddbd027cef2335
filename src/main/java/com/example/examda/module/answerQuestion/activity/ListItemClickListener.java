/*
 * Opens the answer details screen for a tapped list row, passing the question id of the matching
 * answer.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AQ01_TeacherAnswerActivity activity;

    ListItemClickListener(AQ01_TeacherAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the list header.
        if (position - 1 >= 0) {
            Intent intent = new Intent(activity.hostActivity, AQ04_Answer_Details.class);
            // The position is shifted by one to index answerList. The id string is parsed with
            // Integer.parseInt, which throws NumberFormatException if it is not numeric. Request
            // code 1 returns the result here.
            intent.putExtra("id", Integer.parseInt(activity.answerList.get(position - 1).getQuestion().getId()));
            activity.startActivityForResult(intent, 1);
        }
    }
}
