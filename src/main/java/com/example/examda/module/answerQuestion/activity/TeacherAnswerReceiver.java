/*
 * On each broadcast, this drops any pending message 1001 and posts a new one 100 ms later.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TeacherAnswerReceiver extends BroadcastReceiver{
	final AQ01_TeacherAnswerActivity activity;
	
	TeacherAnswerReceiver(AQ01_TeacherAnswerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Removing before posting means a burst of broadcasts within 100 ms leads to a single
		// handling of 1001.
		activity.handler.removeMessages(1001);
		activity.handler.sendEmptyMessageDelayed(1001, 100L);
		
	}

}
