/*
 * Opens the camera for one photo slot and tells it to write to a file named after the slot; for
 * example, slot 2 gives voice2.jpg in the fixed course folder. The file is kept on the fragment so
 * that onActivityResult can look for it under request code 1.
 */
package com.example.examda.module.relearn.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

class CapturePhotoClickListener implements View.OnClickListener {
	final ApplyRelearnFragment fragment;
	private final ImageView imageView;
	
	CapturePhotoClickListener(ApplyRelearnFragment fragment, ImageView imageView){
		this.fragment = fragment;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		
		String imageID = "";
		switch (imageView.getId()) {
		case R.id.photo_view1:
			imageID = "1";
			break;
		case R.id.photo_view2:
			imageID = "2";
			break;
		case R.id.photo_view3:
			imageID = "3";
			break;
		}
		String imagePath = new InputValidator().getSdCardPath() + "/.233/233/COURSE";
		// The same folder and name pattern are used when deleting files in the fragment, so the
		// names must stay in step.
		fragment.tempPhotoFile = new File(imagePath, "voice" + imageID + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.tempPhotoFile));
		fragment.startActivityForResult(intent, 1);
	}
}
