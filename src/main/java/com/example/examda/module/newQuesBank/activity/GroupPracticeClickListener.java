/*
 * Starts practice for one exam type, using the id of the stat captured at bind time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;

class GroupPracticeClickListener implements View.OnClickListener {

	final GroupListAdapter adapter;
	private final ExamTypeStat group;

	GroupPracticeClickListener(GroupListAdapter adapter, ExamTypeStat group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		
		// getExamTypeId must hold a decimal integer, or Integer.parseInt throws
		// NumberFormatException.
		adapter.activity.openExamActivity("0",Integer.parseInt(group.getExamTypeId()),3,true);
	}

}
