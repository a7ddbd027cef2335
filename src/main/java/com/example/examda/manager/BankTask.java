/*
 * Runnable that asks NoteApi to check for an upgrade for the user id held in bankInfo, using the
 * given context. It keeps no result and posts nothing back.
 */
package com.example.examda.manager;

import android.content.Context;

import com.example.examda.entitys.UserInfo2;
import com.example.examda.module.newQuesBank.notes.NoteApi;

class BankTask implements Runnable {
	private final UserInfo2 bankInfo;
	private final Context context;
	final AppManager manager;

	BankTask(AppManager manager, Context context, UserInfo2 bankInfo) {
		this.manager = manager;
		this.context = context;
		this.bankInfo = bankInfo;
	}

	@Override
	public void run() {
		new NoteApi().checkUpgrade(context, bankInfo.getUserId());
	}
}
