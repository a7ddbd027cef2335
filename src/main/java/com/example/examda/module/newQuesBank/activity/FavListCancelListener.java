/*
 * Cancel-button handler for the login prompt before NQ21_FavListActivity; its onClick is empty, so
 * cancel starts nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FavListCancelListener implements View.OnClickListener {

	FavListCancelListener(MyQuesDbMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

	final MyQuesDbMenuClickListener parent;
}
