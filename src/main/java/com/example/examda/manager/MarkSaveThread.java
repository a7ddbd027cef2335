/*
 * Background thread that adds the chosen marks' class id as a user tag, using the manager's
 * current activity as the context rather than a stored one.
 */
package com.example.examda.manager;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

class MarkSaveThread extends Thread {
	private final GetMarks marks;
	final MarksSelectHandler parent;

	MarkSaveThread(MarksSelectHandler parent, GetMarks marks) {
		this.parent = parent;
		this.marks = marks;
	}

	@Override
	public void run() {
		new QuestionBankApi().addUserTag(parent.manager.currentActivity, marks.getClassId());
	}
}
