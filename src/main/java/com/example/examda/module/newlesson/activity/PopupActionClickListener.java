/*
 * Click handler for a popup action: it closes the popup and passes the anchor view and one of two
 * reviews to the evaluation activity's comment handler.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.newlesson.entity.Review;

class PopupActionClickListener implements View.OnClickListener {
	
	private final PopupWindow popupWindow;
	private final View anchorView;
	private final Review firstEntity;
	private final Review secondEntity;
	final NL03_LessonEvaluateActivity activity;

	PopupActionClickListener(NL03_LessonEvaluateActivity activity, PopupWindow popupWindow, View anchorView, Review firstEntity, Review secondEntity) {
		this.activity = activity;
		this.popupWindow = popupWindow;
		this.anchorView = anchorView;
		this.firstEntity = firstEntity;
		this.secondEntity = secondEntity;
	}
		
	@Override
	public void onClick(View v) {
		// The popup is closed before the activity handles the comment.
		popupWindow.dismiss();
		// The first review wins when it is not null, otherwise the second is passed; if both are
		// null, null is passed on.
		activity.onCommentClick(anchorView, firstEntity != null ? firstEntity : secondEntity);
	}

}
