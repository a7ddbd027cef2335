/*
 * Confirm button of the guest prompt from CameraClickListener. It walks up through the camera and
 * avatar-pick listeners to the personal center and starts the login screen without waiting for a
 * result.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class CameraLoginRedirectClickListener implements android.view.View.OnClickListener {
	final CameraClickListener owner;

    CameraLoginRedirectClickListener(CameraClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.activity.startActivity(new Intent(owner.owner.activity.hostActivity, NO01_UserLoginActivity.class));
	}
}
