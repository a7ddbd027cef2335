/*
 * Opens the chapter popup anchored at headerView with argument 0, then calls toggleExpanded; it
 * starts no network request itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener {

	final NQ22_QuestNoteActivity activity;

	ReloadClickListener3(NQ22_QuestNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.showChapterPopup(activity.headerView, 0);
		activity.toggleExpanded();
	
	}
	
}
