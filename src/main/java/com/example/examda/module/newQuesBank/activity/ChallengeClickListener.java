/*
 * Handles the practice button of a battle child row: a click asks the fragment to request an exam
 * for the captured entity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.BattleListEntity;

/**
 * 挑战按钮点击 */
class ChallengeClickListener implements View.OnClickListener {
	final BattleListAdapter adapter;
	private final BattleListEntity entity;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 挑战按钮点击 */
	ChallengeClickListener(BattleListAdapter adapter, BattleListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 点击动作 */
	@Override
	public void onClick(View v) {
		// The entity's level goes in as the request flag, with an empty key and 0 as the level.
		adapter.fragment.requestBattle(entity.getLevel(), "", 0, entity, 2);
	}
}
