package com.example.examda.module.own.activity;

import android.app.Activity;

import com.example.examda.module.own.view.InputPopupWindow;

/**
 * Splits a confirmed value into a five-character prefix and the remaining suffix, then submits it.
 */
class PhoneInputDialog extends InputPopupWindow {
	final PhoneInputClickListener owner;

    PhoneInputDialog(PhoneInputClickListener owner, Activity activity, String title, String confirm) {
		super(activity, title, confirm);
		this.owner = owner;
	}

	@Override
	public void onConfirm(String value) {
		// Only lengths 10 and 11 are accepted; any other length is ignored.
		if(value.length() != 10 && value.length() != 11){
			return;
		}
		owner.areaCode = value.substring(0, 5);
		// Only lengths 10 and 11 reach here and update the suffix.
		if(value.length() == 10){
			owner.activity.emptyText = value.substring(5, 10);
		}else if(value.length() == 11){
			owner.activity.emptyText = value.substring(5, 11);
		}
		owner.activity.networkManager.execute(7, new BirthdayUpdateTask(this));
	}
}
