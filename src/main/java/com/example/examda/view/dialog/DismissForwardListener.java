/*
 * Closes the dialog currentDialog holds when clicked, then calls the wrapped listener with the
 * clicked view if one was given.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissForwardListener implements OnClickListener {
	private final OnClickListener listener;
	DismissForwardListener(OnClickListener listener) {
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
