/*
 * Handles a tap on a ranking row's praise count. It starts a praise request only when the row's
 * entry is not yet flagged, so tapping an already praised row does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RankItemClickListener implements View.OnClickListener {
	final RankListAdapter adapter;
	private final int position;
	private final MenuItemViewHolder holder;
	
	RankItemClickListener(RankListAdapter adapter, int position, MenuItemViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view) {
		if (!adapter.owner.rankList.get(position).isFlag()) {
			adapter.owner.networkManager.execute(2, 
					new RedeemCallback(this, holder, position));
		}
		
	}
}
