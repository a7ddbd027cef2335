/*
 * Opens the course details screen for the course id captured when the row was bound, passing fixed
 * values for the other extras.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

// 打开课程详情
class CourseDetailListener implements View.OnClickListener {

    final AnswerAdapter adapter;
    /**
     * Can be null when the question has no class id; it is passed on unchanged.
     */
    private final String courseId;

    CourseDetailListener(AnswerAdapter adapter, String courseId) {
        this.adapter = adapter;
        this.courseId = courseId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
        intent.putExtra("courseId", courseId);
        intent.putExtra("myclassid", "0");
        intent.putExtra("teacherid", "0");
        // NEW_TASK lets the adapter's context start the activity even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
