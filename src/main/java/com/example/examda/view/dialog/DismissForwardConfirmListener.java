/*
 * Dismisses the shared current dialog, then forwards the clicked view to the wrapped listener; a
 * null listener is skipped.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissForwardConfirmListener implements OnClickListener {
	private final OnClickListener listener;
	DismissForwardConfirmListener(OnClickListener listener) {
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
