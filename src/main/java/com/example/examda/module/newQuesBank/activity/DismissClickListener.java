/*
 * Click handler that closes the activity's shared popupWindow and keeps no state beyond the
 * activity reference.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 描述: 关闭弹窗监听器
 */
class DismissClickListener implements View.OnClickListener {

	final NQ07_MockExamActivity activity;
	
	DismissClickListener(NQ07_MockExamActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}

}
