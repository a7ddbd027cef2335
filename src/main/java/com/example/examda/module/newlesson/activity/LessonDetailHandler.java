/*
 * Moves the lesson detail activity's view pager to the page whose index arrives as the message's
 * what value.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Handler;
import android.os.Message;

class LessonDetailHandler extends Handler {

	LessonDetailHandler(NL01_LessonDetailActivity reference) {
		this.activity = reference;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.viewPager.setCurrentItem(msg.what);
	}

	final NL01_LessonDetailActivity activity;
}
