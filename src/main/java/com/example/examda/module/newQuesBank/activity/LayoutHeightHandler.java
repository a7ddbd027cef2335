/*
 * A Handler that caps the second-level list (dq_sublist inside container) at the dq_sublist_height
 * dimension. Because dispatchMessage is overridden, every message sent to it runs this check,
 * whatever the message holds.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

// 限制二级列表的高度
class LayoutHeightHandler extends Handler {			
	final NQ17_DoQuesRecordActivity activity;
	private final ViewGroup container;
	
	LayoutHeightHandler(NQ17_DoQuesRecordActivity activity, ViewGroup container) {
		super();
		this.activity = activity;
		this.container = container;
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void dispatchMessage(Message msg) {
		LinearLayout hsilLayout = (LinearLayout)container.findViewById
				(R.id.dq_sublist);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hsilLayout
				.getLayoutParams();
		InputValidator validator = new InputValidator();
		// The comparison below uses the converted height, while the cap written is the raw pixel
		// offset.
		int realHeight = validator.convertSize(activity.hostActivity, 
				hsilLayout.getHeight());
		
		// The height is only ever lowered, and a list shorter than the cap keeps its size.
		if(realHeight > activity.getResources().getDimensionPixelOffset(R.dimen.dq_sublist_height))
			layoutParams.height = activity.getResources().getDimensionPixelOffset(R.dimen.dq_sublist_height);
	}
}
