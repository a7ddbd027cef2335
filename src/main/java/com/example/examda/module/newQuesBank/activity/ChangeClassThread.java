/*
 * Background thread that tells QuestionBankApi to set the default tag to the class id of the
 * session's current marks. It reaches the session through the owning listener's activity and
 * returns nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;

class ChangeClassThread extends Thread {
	final SelectMarksClickListener owner;
	ChangeClassThread(SelectMarksClickListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		QuestionBankApi api = new QuestionBankApi();
		api.setDefaultTag(owner.activity.hostActivity, owner.activity.appSession.getCurrentMarks(CrashApplication.getInstance()).getClassId());

	}
	
}
