/*
 * Dismiss listener for a filter popup. On close it calls toggleFilterCheck with the mode it was
 * built with (0 or 1), and any other mode is sent as 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

/**
 * 描述: 弹窗取消监听器
 */
class PopupDismissListener2 implements PopupWindow.OnDismissListener {

	private final int mode;

	final NQ07_MockExamActivity activity;
	
	PopupDismissListener2(NQ07_MockExamActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onDismiss() {
		if (this.mode == 0)
			activity.toggleFilterCheck(0);
		else if (this.mode == 1)
			activity.toggleFilterCheck(1);
		else
			activity.toggleFilterCheck(2);
	}

}
