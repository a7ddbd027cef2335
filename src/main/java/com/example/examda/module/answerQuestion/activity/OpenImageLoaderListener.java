/*
 * Opens AQ06_ImagerLoader to pick images for a question. It uses request code 2, which the
 * activity's result handling tells apart from the camera's request code 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

class OpenImageLoaderListener implements View.OnClickListener{
	final AQ03_QuestionActivity activity;
	
	OpenImageLoaderListener(AQ03_QuestionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent addImage = new Intent(activity.hostActivity, AQ06_ImagerLoader.class);
		activity.startActivityForResult(addImage, 2);
	}

}
