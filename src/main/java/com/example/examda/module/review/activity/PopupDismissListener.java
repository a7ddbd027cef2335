/*
 * Cleans up after a comment menu closes. Mode 0 returns the main comment text to its normal
 * background, and any other mode redraws the review list so highlighted rows are bound again.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

import com.example.examda.R;

class PopupDismissListener implements PopupWindow.OnDismissListener
{

	private final int mode;
	final R22_MoreComments activity;

	PopupDismissListener(R22_MoreComments activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onDismiss()
	{
		if (mode == 0)
		{
			activity.contentText.setBackgroundColor(activity.getResources().getColor(R.color.content_view_normal_color));
		}else
		{
			activity.adapter.notifyDataSetChanged();
		}
	}
}
