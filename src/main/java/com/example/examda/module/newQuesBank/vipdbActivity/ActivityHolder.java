/*
 * Keeps one final reference to the VA06_ExamPointDetailActivity given to its constructor.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

class ActivityHolder {

	final VA06_ExamPointDetailActivity activity;

	ActivityHolder(VA06_ExamPointDetailActivity activity) {
		this.activity = activity;
	}
}
