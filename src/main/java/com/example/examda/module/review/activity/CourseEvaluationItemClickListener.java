/*
 * Receives item taps from the course evaluation list for R07_CourseEvaluationActivity; onItemClick
 * has an empty body, so a tap changes no state and starts nothing.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class CourseEvaluationItemClickListener implements AdapterView.OnItemClickListener {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationItemClickListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
