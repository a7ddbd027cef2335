/*
 * Caches the views of one child row of the battle list so the adapter can rebind a recycled row
 * without searching its view tree again. The adapter stores an instance as the row's tag and reads
 * it back when the row is reused.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 试卷集项目  */
class ChildViewHolder3 {
	final BattleListAdapter adapter;

	TextView passRateText;
	TextView rewardText;
	Button practiceButton;
	LinearLayout challengeLayout;
	Button recordButton;
	Button challengeButton;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 试卷集项目 */
	public ChildViewHolder3(BattleListAdapter adapter, View view) {
		this.adapter = adapter;
		// Each lookup expects the id to exist in battle_list_adapter_item_2; a missing id leaves
		// the field null.
		passRateText = (TextView) view.findViewById(R.id.battle_item02_pass_rate);
		rewardText = (TextView) view.findViewById(R.id.battle_item02_reward);
		practiceButton = (Button) view.findViewById(R.id.battle_item02_practice_btn);
		challengeLayout = (LinearLayout) view.findViewById(R.id.battle_item02_challenge_layout);
		recordButton = (Button) view.findViewById(R.id.battle_item02_record_btn);
		challengeButton = (Button) view.findViewById(R.id.battle_item02_challenge_btn);
	}
}
