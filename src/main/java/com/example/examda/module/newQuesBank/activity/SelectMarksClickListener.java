/*
 * Switches the current marks when an entry in the marks list is tapped, then closes the screen
 * with RESULT_OK. Nothing happens when the list has at most one entry, when no current marks are
 * saved, or when the tapped marks have the current class id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.view.View;

import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.GetMarks;

import java.util.List;

class SelectMarksClickListener implements View.OnClickListener {
	final NQ19_QuestSelectMarksActivity activity;
	private final List marksList;
	private final GetMarks marks;
	SelectMarksClickListener(NQ19_QuestSelectMarksActivity activity, List marksList, GetMarks marks){
		this.activity = activity;
		this.marksList = marksList;
		this.marks = marks;
	}

	@Override
	public void onClick(View v) {
		if (marksList.size() > 1 && !activity.appSession.isCurrentMarksEmpty(activity.hostActivity)&& !marks.getClassId().equals(activity.appSession.getCurrentMarks(CrashApplication.getInstance()).getClassId())) {
			// The marks are saved before the thread starts, because ChangeClassThread reads the
			// class id back from the session's current marks.
			activity.appSession.saveCurrentMarks(activity.hostActivity, marks);
			new ChangeClassThread(this).start();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			}
		}
	}
