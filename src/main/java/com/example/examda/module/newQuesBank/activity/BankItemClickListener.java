/*
 * Handles a tap on one chapter row by asking the owning activity to load questions for that
 * chapter, using the activity's current keyword.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;

class BankItemClickListener implements View.OnClickListener {
	final GroupItemClickListener owner;
	
	private final ChapterEntity2 entity;
	
	BankItemClickListener(GroupItemClickListener group, ChapterEntity2 chapter) {
		this.owner = group;
		this.entity = chapter;
	}
	
	@Override
	public void onClick(View view) {
		// A chapter id of "0" requests type 4, and any other id requests type 1.
		int typeInt = entity.getChapterId().equals("0") ? 4 : 1;
		owner.parent.activity.requestQuestions(owner.parent.activity.keyword,
				entity.getChapterId(), typeInt);
	}
}
