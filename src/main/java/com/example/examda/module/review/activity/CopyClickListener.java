/*
 * Copies draftText to the system clipboard, shows a copied toast and closes the popup.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CopyClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	CopyClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Below API 11 nothing happens, and the popup stays open.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// 得到剪贴板管理器
			ClipboardManager clipboardManager = (ClipboardManager) activity.hostActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// 设置普通文本到剪贴板
			clipboardManager.setText(activity.draftText);
			ToastUtil
					.showToastById(activity.hostActivity, R.string.msg_copyed);
			activity.popupWindow.dismiss();
		}
	}

}
