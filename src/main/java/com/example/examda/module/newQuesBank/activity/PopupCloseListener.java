/*
 * A click listener that dismisses the activity's shared filter popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/** 
 * 关闭面板
 */
class PopupCloseListener implements View.OnClickListener {
	final NQ17_DoQuesRecordActivity activity;

	PopupCloseListener(NQ17_DoQuesRecordActivity activity) {
		super();
		this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.filterPopup.dismiss();
	}
}
