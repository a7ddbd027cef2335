/*
 * When the avatar is tapped, shows a bottom dialog whose two actions are the gallery and camera
 * listeners; each is given this listener so it can reach the personal center activity.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.view.dialog.DialogHelper;

class AvatarPickClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    AvatarPickClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showBottomThreeDialog(activity.hostActivity, null, new GalleryPickClickListener(this), new CameraClickListener(this));
	}
}
