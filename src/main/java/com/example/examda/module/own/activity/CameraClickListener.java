/*
 * Camera choice in the avatar picker. A signed-in user gets a capture intent that writes to the
 * activity's headPhotoFile, started with request code 1 so the activity can tell it from the
 * gallery pick. A guest instead gets a two-button prompt whose confirm button leads to login.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class CameraClickListener implements android.view.View.OnClickListener {
	final AvatarPickClickListener owner;

    CameraClickListener(AvatarPickClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.activity.appSession.isGuest(owner.activity.hostActivity)) {
            // 打开相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera saves the full image to this file instead of
            // returning a thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(owner.activity.headPhotoFile));
            owner.activity.startActivityForResult(intent, 1);
		} else {
			DialogHelper.showTwoButtonResDefault(owner.activity.hostActivity, R.string.tm_sync_payments_title, owner.activity.getString(R.string.tm_update_save), R.string.common_dialog_button_2, R.string.tm_ok, null, new CameraLoginRedirectClickListener(this));
		}
	}
}
