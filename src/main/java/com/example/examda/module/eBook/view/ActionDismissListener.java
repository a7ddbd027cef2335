/*
 * On dismissal of an ActionPopupWindow, calls its onDismissed hook, then restores the activity
 * window to full opacity, undoing the constructor's dimming.
 */
package com.example.examda.module.eBook.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ActionDismissListener implements PopupWindow.OnDismissListener {

	final ActionPopupWindow owner;

	ActionDismissListener(ActionPopupWindow actionPopupWindow) {
		owner=actionPopupWindow;		
	}

	@Override
	public void onDismiss() {
		owner.onDismissed();
		WindowManager.LayoutParams lp = owner.activity.getWindow()
				.getAttributes();
		lp.alpha = 1f;
		owner.activity.getWindow().setAttributes(lp);
	}
}
