/*
 * Opens the battle record screen for one entity when the record button of its child row is
 * clicked, passing the fragment's className and the entity itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.BattleListEntity;

/**
 * 打开答题记录  */
class OpenRecordListener implements View.OnClickListener {
	final BattleListAdapter adapter;

	private final BattleListEntity entity;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 打开答题记录 */
	OpenRecordListener(BattleListAdapter adapter, BattleListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 点击动作 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), NQ35_BattleRecordActivity.class);
		intent.putExtra("className", adapter.fragment.className);
		// Putting the entity as an extra requires BattleListEntity to fit a putExtra overload such
		// as Serializable or Parcelable; the receiving screen reads it back under this key.
		intent.putExtra("battleListEntity", entity);
		adapter.fragment.startActivity(intent);
	}
}
