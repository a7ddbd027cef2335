/*
 * Rebinds the activity's comment list whenever the popup closes, so rows are redrawn from the
 * current state.
 */
package com.example.examda.module.consult.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{

	final C06_NewMoreComments activity;
	
	PopupDismissListener(C06_NewMoreComments activity){
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.commentAdapter.notifyDataSetChanged();
	}
}
