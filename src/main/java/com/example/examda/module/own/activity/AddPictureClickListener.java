/*
 * Opens the in-app image picker from the feedback screen and waits for its result.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.answerQuestion.activity.AQ06_ImagerLoader;

/**
 * 添加图片
 * 
 */
class AddPictureClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	AddPictureClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent openAlbumIntent = new Intent(activity.hostActivity,
				AQ06_ImagerLoader.class);
		// Request code 2 differs from the code 1 used by TakePhotoClickListener, so picker results
		// arrive under their own code.
		activity.startActivityForResult(openAlbumIntent, 2);
	}
}
