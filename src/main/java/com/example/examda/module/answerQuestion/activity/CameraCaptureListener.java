/*
 * Sets up a new timestamped JPEG file under the root path, stores it in the activity's photoFile,
 * and starts the system camera with request code 1, asking it to write the photo to that file.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

class CameraCaptureListener implements View.OnClickListener {
	final AQ03_QuestionActivity activity;

	CameraCaptureListener(AQ03_QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			String SDCardPath = new InputValidator().getRootPath();
			// The file is kept on the activity rather than in this listener, so the activity can
			// still find it when the camera result arrives.
			activity.photoFile = new File(SDCardPath + "/.233/233/USERIMAGE", "voice" + System.currentTimeMillis() + ".jpg");
			Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
			activity.startActivityForResult(takePhotoIntent, 1);
	}

}
