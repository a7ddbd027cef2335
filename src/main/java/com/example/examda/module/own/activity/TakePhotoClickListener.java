/*
 * Launches the camera to take a feedback photo. The camera is told to write the image to a new
 * file, which is kept in the activity's photoFile. The request code is 1.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

/**
 * 调用相机拍照
 * 
 */
class TakePhotoClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	TakePhotoClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String disk = new InputValidator().getStoragePath();
		// The folder sits under InputValidator's storage path and is not created here.
		File filepath = new File(disk + "/.233/233/USERIMAGE");

		// The name embeds the current milliseconds, e.g. a time of 123 gives "voice123.jpg".
		String filename = "voice" + System.currentTimeMillis() + ".jpg";
		activity.photoFile = new File(filepath, filename);

		// 创建intent调用相机拍照
		Intent videoIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定文件路径
		videoIntent
				.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(activity.photoFile));
		activity.startActivityForResult(videoIntent, 1);
	}
}
