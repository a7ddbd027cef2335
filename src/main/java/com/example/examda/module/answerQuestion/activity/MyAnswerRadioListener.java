/*
 * Sends each change in the radio group's checked button to activity.showTab, passing the checked
 * view id unchanged.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RadioGroup;

class MyAnswerRadioListener implements RadioGroup.OnCheckedChangeListener{
	final AQ10_MyAnswerActivity activity;
	
	MyAnswerRadioListener(AQ10_MyAnswerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.showTab(checkedId);
	}
}
