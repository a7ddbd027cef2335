/*
 * Only a user whose member info is not empty gets the input screen, started with request code 0 so
 * its result returns to the activity's onActivityResult. Everyone else is sent to the login
 * screen, and nothing is requested.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * Comment button: opens DialogActivity for a result or the login screen, depending on
 * appSession.isMemberInfoEmpty.
 */
class CommentButtonListener implements View.OnClickListener{

	final C06_NewMoreComments activity;
	
	CommentButtonListener(C06_NewMoreComments activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
			activity.startActivityForResult(new Intent(activity.hostActivity,DialogActivity.class),0);
		}  else {
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		} 
	}

}
