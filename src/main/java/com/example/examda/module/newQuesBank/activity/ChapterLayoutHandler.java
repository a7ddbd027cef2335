package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

/**
 * 控制器 - 试卷抬头  */
class ChapterLayoutHandler extends Handler {

	final NQ02_ChapterExerciseActivity activity;
	private final ViewGroup container;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 控制器 - 试卷抬头 */
	ChapterLayoutHandler(NQ02_ChapterExerciseActivity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 限制标题栏高度 */
	@SuppressLint("HandlerLeak")
	@Override
	public void dispatchMessage(Message msg) {
		LinearLayout layout = (LinearLayout) container.findViewById(R.id.ac02_include_title);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		// The dip height is compared with the limit in dip; only taller layouts get the limit, and
		// the new height applies at the next layout pass.
		if (new InputValidator().px2dip(activity.hostActivity, layout.getHeight()) > new InputValidator().px2dip(activity.hostActivity, activity.getResources().getDimensionPixelOffset(R.dimen.dp350)))
			lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.dp350);
	}
}
