/*
 * Behaves like CommentSupportClickListener: a click calls the activity's doLike with the Button
 * and Review captured at construction.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.Button;

import com.example.examda.module.newlesson.entity.Review;

class CommentSupportTapListener implements View.OnClickListener {

	final NL03_LessonEvaluateActivity activity;
	private final Button button;
	private final Review entity;

	CommentSupportTapListener(NL03_LessonEvaluateActivity activity, Button button, Review entity) {
		this.activity = activity;
		this.button = button;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		activity.doLike(button, entity);
	}
}
