/*
 * Closes whatever dialog DialogHelper.currentDialog holds at click time, then passes the same view
 * to the wrapped listener unless it is null.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissForwardCancelListener implements OnClickListener {
	private final OnClickListener listener;
	DismissForwardCancelListener(OnClickListener listener) {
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
