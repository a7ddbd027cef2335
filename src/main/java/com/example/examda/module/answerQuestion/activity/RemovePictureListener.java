/*
 * Removes the tapped picture from the shared selection, rebuilds the thumbnail row, and shows the
 * add-photo button again.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class RemovePictureListener implements View.OnClickListener{
	final AQ03_QuestionActivity activity;
	private final int index;
	
	RemovePictureListener(AQ03_QuestionActivity activity,int index){
		this.activity = activity;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
		// All thumbnails are removed before refreshPhotos, so the rebuilt row has no duplicates.
		// Later listeners get new indices.
		activity.photoContainer.removeAllViews();
		AQ07_GridviewPicLoader.selectedPaths.remove(index);
		activity.refreshPhotos();
		((View) activity.addPhotoButton.getParent()).setVisibility(View.VISIBLE);

	}

}
