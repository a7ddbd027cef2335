package com.example.examda.manager;

import android.content.Context;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * Calls QuestionBankApi.getClassDetail for the given marks' class id, away from the calling
 * thread.
 */
class MarkLoadThread extends Thread {
	private final Context context;
	private final GetMarks marks;
	final MarksSelectHandler parent;

	MarkLoadThread(MarksSelectHandler parent2, Context context2, GetMarks marks2) {
		parent = parent2;
		context = context2;
		marks = marks2;
	}

	@Override
	public void run() {
		new QuestionBankApi().getClassDetail(context, marks.getClassId());
	}
}
