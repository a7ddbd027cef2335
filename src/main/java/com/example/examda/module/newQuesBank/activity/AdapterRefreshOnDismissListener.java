/*
 * Redraws the comment list when a popup closes, so a row shaded grey by a click goes back to its
 * normal background.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class AdapterRefreshOnDismissListener implements PopupWindow.OnDismissListener {
	final NQ24_QuestEvaluationActivity activity;

	AdapterRefreshOnDismissListener(final NQ24_QuestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.adapter.notifyDataSetChanged();
	}
	
}
