/*
 * Opens E04_CoolViewActivity to preview all the selected pictures, starting at the tapped index.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

class PreviewPictureListener implements View.OnClickListener {
	final AQ03_QuestionActivity activity;
	private final int index;

	PreviewPictureListener(AQ03_QuestionActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The shared static selectedPaths list is passed whole, so index must still be valid for
		// it when the tap happens.
		E04_CoolViewActivity.launchWithList(activity.hostActivity,activity.getString(R.string.preview_photo),index,AQ07_GridviewPicLoader.selectedPaths);
	}

}
