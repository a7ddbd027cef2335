/*
 * Caps the recorded height of the container's background layout whenever a message reaches this
 * handler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

class LayoutResizeHandler extends Handler {

	final NQ22_QuestNoteActivity activity;
	private final ViewGroup container;

	LayoutResizeHandler(NQ22_QuestNoteActivity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}

	/**
	 * Overriding dispatchMessage without calling super makes every message, including posted
	 * Runnables, run this body instead of handleMessage; the message content is ignored.
	 */
	@Override
	@SuppressLint("HandlerLeak")
	public void dispatchMessage(Message msg) {

		LinearLayout background = (LinearLayout) container.findViewById(R.id.background);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) background.getLayoutParams();

		// The height is passed through convertSize before comparison, and only a larger value
		// writes the mobile_bottomHeight cap into params.height.
		if (new InputValidator().convertSize(activity.hostActivity,
				background.getHeight()) > activity.getResources()
				.getDimensionPixelOffset(R.dimen.mobile_bottomHeight))
			params.height = activity.getResources().getDimensionPixelOffset(R.dimen.mobile_bottomHeight);
	}
}
