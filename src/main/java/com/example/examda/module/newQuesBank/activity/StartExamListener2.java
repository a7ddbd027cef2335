/*
 * Handles the challenge button of a battle child row by asking the fragment to request an exam for
 * the captured entity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.BattleListEntity;

/**
 * 开始考试按钮点击 */
class StartExamListener2 implements View.OnClickListener {
	final BattleListAdapter adapter;
	private final boolean expanded;
	private final BattleListEntity entity;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 开始考试按钮点击 */
	StartExamListener2(BattleListAdapter adapter, boolean isPassStatus, BattleListEntity entity) {
		this.adapter = adapter;
		this.expanded = isPassStatus;
		this.entity = entity;
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 点击动作 */
	@Override
	public void onClick(View v) {
		// The passed state, stored in expanded, picks the type: 1 for a passed entity, 2
		// otherwise; e.g. 5 of 5 exams done gives 1.
		int examType = expanded ? 1 : 2;
		adapter.fragment.requestBattle(entity.getLevel(), "", 0, entity, examType);
	}

}
