package com.example.examda.manager;

import android.content.Context;

import com.example.examda.entitys.UserInfo2;
import com.example.examda.module.newQuesBank.notes.NoteApi;

/**
 * Runs NoteApi.checkUpgrade for the user id captured at construction, on whichever thread executes
 * it.
 */
class BankTask implements Runnable {
	private final UserInfo2 bankInfo;
	private final Context context;
	final AppManager manager;

	BankTask(AppManager manager2, Context context2, UserInfo2 bankInfo2) {
		manager = manager2;
		context = context2;
		bankInfo = bankInfo2;
	}

	@Override
	public void run() {
		new NoteApi().checkUpgrade(context, bankInfo.getUserId());
	}
}
