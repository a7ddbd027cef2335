/*
 * Handles the two choices on the complete-info screen: one runs request type 1 through the
 * activity's network manager with its shared callback, and the other opens the account-bind screen
 * and closes this one.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;

class CompleteInfoClickListener implements View.OnClickListener {

	final NO03_CompleteInfoActivity owner;

	CompleteInfoClickListener(NO03_CompleteInfoActivity par) {
		owner = par;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_exist_account:
				owner.networkManager.execute(1, owner.requestCallback);
				break;
			case R.id.btn_set_new_account:
				Intent intent = new Intent(owner.hostActivity, NO04_AccountBindActivity.class);
				owner.startActivity(intent);
				owner.finish();
				break;
		}
	}
}
