/*
 * Handles a tap inside a popup: it dismisses the popup, then opens DialogActivity for a result
 * when member info is present, or the login screen when it is empty.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class CommentsPopupListener implements View.OnClickListener {
	
	final C05_NewNewsComments activity;	
	private final PopupWindow popup;
		
	CommentsPopupListener(C05_NewNewsComments activity, final PopupWindow popup) {
		this.activity = activity;
		
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view) {
		popup.dismiss();
		if (!activity.appSession.isMemberInfoEmpty(activity.hostActivity)){
			Intent intent = new Intent(activity.hostActivity,DialogActivity.class);
			// The request code is 0, and the result comes back to this activity's
			// onActivityResult.
			activity.startActivityForResult(intent, 0);
		}else {
			activity.startActivity(new Intent(activity.hostActivity,NO01_UserLoginActivity.class));
		}
	}
}
