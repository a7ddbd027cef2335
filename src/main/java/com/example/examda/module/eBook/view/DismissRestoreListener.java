/*
 * Restores the activity window to full opacity when the BuyPopupWindow closes, undoing the 0.3
 * alpha set in its constructor; unlike ActionDismissListener it calls no hook.
 */
package com.example.examda.module.eBook.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissRestoreListener implements PopupWindow.OnDismissListener {
	final BuyPopupWindow owner;

	DismissRestoreListener(BuyPopupWindow buyPopupWindow) {
		owner=buyPopupWindow;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = owner.activity.getWindow()
				.getAttributes();
		lp.alpha = 1f;
		owner.activity.getWindow().setAttributes(lp);
	}
}
