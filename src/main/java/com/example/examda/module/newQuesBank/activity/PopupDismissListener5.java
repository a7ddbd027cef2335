/*
 * When the filter popup closes, this tells the activity to toggle the arrow of the tab it was
 * opened from. Positions other than 0 or 1 do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

/** 
 * Popup面板关闭事件
 */
class PopupDismissListener5 implements PopupWindow.OnDismissListener {
	final NQ17_DoQuesRecordActivity activity;
	private final int position;

	PopupDismissListener5(NQ17_DoQuesRecordActivity activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onDismiss() {
		if(position == 0) {							
			activity.toggleArrow(0);
		} else if(position == 1) {
			activity.toggleArrow(1);
		}
	}
	
}
