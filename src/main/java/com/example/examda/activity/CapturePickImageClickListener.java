package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery to pick an image to decode; the pick comes back to onActivityResult as
 * request 2.
 */
class CapturePickImageClickListener implements View.OnClickListener {
	final E05_CaptureActivity activity;

	CapturePickImageClickListener(E05_CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Any image MIME type. The picked image's URI comes back in the result's data.
		intent.setType("image/*");
		// The request code 2 must match the value onActivityResult checks for.
		activity.startActivityForResult(intent, 2);
	}
}
