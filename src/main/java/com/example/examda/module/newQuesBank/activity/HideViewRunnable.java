/*
 * Runs after a delay to hide a row's praise status view again after a successful praise has shown
 * it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class HideViewRunnable implements Runnable {
	final RedeemCallback task;
	private final MenuItemViewHolder holder;
	
	HideViewRunnable(RedeemCallback task, MenuItemViewHolder holder) {
		this.task = task;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		holder.statusView.setVisibility(View.GONE);
	}
}
