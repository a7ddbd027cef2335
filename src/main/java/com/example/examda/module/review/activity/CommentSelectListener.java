/*
 * Highlights the main comment text, saves it as draftText for copying, and opens the comment menu
 * in mode 0. PopupDismissListener with mode 0 restores the normal background.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;

class CommentSelectListener implements View.OnClickListener
{

	final R22_MoreComments activity;

	CommentSelectListener(R22_MoreComments activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.contentText.setBackgroundColor(activity.getResources().getColor(R.color.textView_deep_blue));
		activity.draftText = activity.contentText.getText().toString();
		activity.showCommentMenu(0, activity.contentText);
	}
}
