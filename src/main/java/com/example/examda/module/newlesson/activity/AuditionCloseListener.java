package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Close button of the audition tab: leaves the course detail screen.
 */
class AuditionCloseListener implements View.OnClickListener {
	final NL02_LessonAuditionActivity activity;

	AuditionCloseListener(NL02_LessonAuditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
