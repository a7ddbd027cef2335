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
		// Assumes at least five characters; a shorter value throws here.
		owner.areaCode = value.substring(0, 5);
		// Only lengths 10 and 11 update the suffix; any other length keeps the previous suffix.
		if(value.length() == 10){
			owner.activity.emptyText = value.substring(5, 10);
		}else if(value.length() == 11){
			owner.activity.emptyText = value.substring(5, 11);
		}
		owner.activity.networkManager.execute(7, new BirthdayUpdateTask(this));
	}
}
