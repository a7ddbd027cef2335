/*
 * Opens NR10_CourseDetailsActivity for the answer's class: courseId comes from
 * answerData.getMyClassId, and the remaining extras are fixed.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseDetailsClickListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;

    CourseDetailsClickListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.hostActivity, NR10_CourseDetailsActivity.class);
        // free is put as an int, while myclassid and teacherid are the string 0, so the receiver
        // must read each with the matching getter.
        i.putExtra("free", 0);
        i.putExtra("courseId", this.activity.answerData.getMyClassId());
        i.putExtra("myclassid", "0");
        i.putExtra("teacherid", "0");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(i);
    }
}
