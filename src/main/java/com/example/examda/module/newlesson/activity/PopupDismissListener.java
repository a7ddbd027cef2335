/*
 * Dismiss listener that resets a view's background to transparent when a popup closes, then tells
 * the activity's adapter to re-bind its list.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	final NL03_LessonEvaluateActivity activity;
	private final View view;
	
	PopupDismissListener(NL03_LessonEvaluateActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onDismiss() {
		view.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
		activity.adapter.notifyDataSetChanged();
	}
}
