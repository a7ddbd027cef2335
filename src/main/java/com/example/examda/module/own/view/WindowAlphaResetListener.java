/*
 * On popup dismissal, sets the activity window's alpha back to fully opaque, undoing the 0.5
 * dimming DatePickerPopup applies when constructed.
 */
package com.example.examda.module.own.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
	final DatePickerPopup owner;

	WindowAlphaResetListener(DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override public void onDismiss() {
		WindowManager.LayoutParams params = owner.activity.getWindow().getAttributes();
		params.alpha = 1f;
		owner.activity.getWindow().setAttributes(params);
	}

}
