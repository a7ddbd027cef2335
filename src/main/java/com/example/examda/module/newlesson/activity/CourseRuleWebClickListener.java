/*
 * Opens the shared web screen on the review help page. It passes the service-details title, the
 * helpUrl from a new ReviewUrls and type 1 as intent extras.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.review.api.ReviewUrls;

class CourseRuleWebClickListener implements View.OnClickListener {

	final NL05_AppliedCourseActivity activity;

	CourseRuleWebClickListener(NL05_AppliedCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
		intent.putExtra("title", activity.getString(R.string.serve_details));
		intent.putExtra("url", new ReviewUrls().helpUrl);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
