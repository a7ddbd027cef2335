/*
 * Select-all button: if every comment is already selected it clears them all, otherwise it selects
 * them all. An empty list counts as all selected, so the tap clears nothing.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class SelectAllToggleListener implements View.OnClickListener {
	
	private final R17_MyCommentsActivity activity;

	SelectAllToggleListener(R17_MyCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (activity.adapter.isAllRevert()) {
			
			activity.adapter.setAllRevert(false);
			
		} else {
			
			activity.adapter.setAllRevert(true);
		}
	}
}
