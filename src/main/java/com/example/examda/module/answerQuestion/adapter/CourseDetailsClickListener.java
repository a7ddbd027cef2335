/*
 * Opens the course details screen for the course id captured when the row was bound, passing the
 * fixed extras free 0, myclassid "0" and teacherid "0".
 */
package com.example.examda.module.answerQuestion.adapter;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseDetailsClickListener implements View.OnClickListener {



    private final String courseId;

    CourseDetailsClickListener(AnswerQuestionAdapter adapter, String courseId) {
        this.adapter = adapter;
        this.courseId = courseId;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
        intent.putExtra("courseId", courseId);
        intent.putExtra("myclassid", "0");
        intent.putExtra("teacherid", "0");
        // NEW_TASK is needed because the adapter's context may not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

    final AnswerQuestionAdapter adapter;
}
