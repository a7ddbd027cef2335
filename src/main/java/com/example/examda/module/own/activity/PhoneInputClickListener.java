/*
 * Opens a PhoneInputDialog at the bottom of contentView and keeps it in photoPickerDialog. The
 * dialog is seeded with areaCode plus emptyText and with the activity's userArea.
 */
package com.example.examda.module.own.activity;

import android.view.Gravity;
import android.view.View;

import com.example.examda.R;

class PhoneInputClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;
	/**
	 * PhoneInputDialog.onConfirm writes the first five characters of the last confirmed entry
	 * here. They are read back for the next seed value and by BirthdayUpdateTask to rebuild the
	 * full entry.
	 */
	String areaCode;

    PhoneInputClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPickerDialog = new PhoneInputDialog(this, activity.hostActivity, activity.getString(R.string.tm_picker_title), activity.getString(R.string.phone_input_click_listener_text));
		activity.photoPickerDialog.setValues(areaCode+activity.emptyText, activity.userArea);
		activity.photoPickerDialog.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
	}
}
