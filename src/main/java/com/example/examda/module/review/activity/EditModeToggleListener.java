/*
 * Flips the comments screen's edit mode and redraws its edit bar. It is installed as the title
 * button after a non-empty load.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class EditModeToggleListener implements View.OnClickListener {
	
	private final MyCommentsNetTask task;

	EditModeToggleListener(MyCommentsNetTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		
		task.activity.isEditing = !task.activity.isEditing;
		task.activity.updateEditBar();
	}
}
