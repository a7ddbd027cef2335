/*
 * Handler for the teacher-answer activity. On message 1001 it opens the filter-class screen with
 * the activity's current classId, bzNumber, time and myClassId, using request code 0 so the result
 * returns to the activity. Other message codes are ignored.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class FilterHandler extends Handler {

	final AQ01_TeacherAnswerActivity activity;

    FilterHandler(AQ01_TeacherAnswerActivity me) {
        super();
		this.activity = me;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001)
        {
            // Start Child
            Intent intent = new Intent(activity.hostActivity,
                    AQ08_FilterClassActivity.class);
            intent.putExtra("classid", activity.classId);
            intent.putExtra("bznum", activity.bzNumber);
            intent.putExtra("time", activity.time);
            intent.putExtra("myclassid", activity.myClassId);
			activity.startActivityForResult(intent, 0);

        }
    }
}
