/*
 * Opens the course details screen for the question's class id. It passes free as 0 and the string
 * "0" for myclassid and teacherid. FLAG_ACTIVITY_NEW_TASK is added, and the intent is started
 * through details rather than hostActivity.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseDetailsOpener implements View.OnClickListener {

	final AQ04_Answer_Details details;

    CourseDetailsOpener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void onClick(View v) {
		Intent intent = new Intent(details.hostActivity,
                NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
		intent.putExtra("courseId", details.question.getMyClassId());
        intent.putExtra("myclassid", "0");
        intent.putExtra("teacherid", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		details.startActivity(intent);
    }
}
