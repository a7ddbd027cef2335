/*
 * On popup dismissal, calls toggleExpanded only when the listener was built with dismissMode 0;
 * any other mode makes dismissal a no-op here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener8 implements PopupWindow.OnDismissListener {

	final NQ22_QuestNoteActivity activity;
	private final int dismissMode;

	PopupDismissListener8(NQ22_QuestNoteActivity activity, int dismissMode) {
		this.activity = activity;
		this.dismissMode = dismissMode;
	}
	@Override
	public void onDismiss() {
		
		if(dismissMode == 0) {
			activity.toggleExpanded();
		}
	}
	
	
}
