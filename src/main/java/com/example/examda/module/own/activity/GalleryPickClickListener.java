/*
 * Gallery choice in the avatar picker. A signed-in user gets an image pick intent started with
 * request code 2, so the activity can tell it from the camera's code 1. A guest instead sees the
 * same two-button login prompt as the camera option, with GalleryLoginRedirectClickListener on
 * confirm.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class GalleryPickClickListener implements android.view.View.OnClickListener {
	final AvatarPickClickListener owner;

    GalleryPickClickListener(AvatarPickClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.activity.appSession.isGuest(owner.activity.hostActivity)) {
            // 打开相册
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            owner.activity.startActivityForResult(intent, 2);
		} else {
			DialogHelper.showTwoButtonResDefault(owner.activity.hostActivity, R.string.tm_sync_payments_title, owner.activity.getString(R.string.tm_update_save), R.string.common_dialog_button_2, R.string.tm_ok, null, new GalleryLoginRedirectClickListener(this));
		}
	}
}
