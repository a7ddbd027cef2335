/*
 * Background thread that asks QuestionBankApi to make the chosen marks' class id the default tag,
 * which keeps that call off the calling thread.
 */
package com.example.examda.manager;

import android.content.Context;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

class MarkLoadThread extends Thread {
	private final Context context;
	private final GetMarks marks;
	final MarksSelectHandler parent;

	MarkLoadThread(MarksSelectHandler parent, Context context, GetMarks marks) {
		this.parent = parent;
		this.context = context;
		this.marks = marks;
	}

	@Override
	public void run() {
		new QuestionBankApi().setDefaultTag(context, marks.getClassId());
	}
}
