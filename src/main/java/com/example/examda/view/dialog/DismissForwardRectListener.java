/*
 * Closes the current shared dialog, then forwards the click to the wrapped listener when it is not
 * null.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissForwardRectListener implements OnClickListener {
	private final OnClickListener listener;
	DismissForwardRectListener(OnClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		if(listener != null){
			listener.onClick(v);
		}
	}
}
