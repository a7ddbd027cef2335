/*
 * Opens NR09_CourseImpressionActivity for the current course. It copies the identifiers this
 * screen was started with into the new intent, together with the activity's freeFlag.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR09_CourseImpressionActivity;

class CourseImpressionClickListener implements View.OnClickListener {
    final R07_CourseEvaluationActivity activity;

    CourseImpressionClickListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.hostActivity, NR09_CourseImpressionActivity.class);
        intent.putExtra("myclassid", this.activity.getIntent().getStringExtra("myclassid"));
        intent.putExtra("teacherid", this.activity.getIntent().getStringExtra("teacherid"));
        intent.putExtra("free", this.activity.freeFlag);
        // The source key is "dCourseId" but the forwarded key is "dcourseid". Extras keys are
        // case-sensitive, so each spelling must match its own side.
        intent.putExtra("dcourseid", this.activity.getIntent().getStringExtra("dCourseId"));
        this.activity.startActivity(intent);
    }
}
