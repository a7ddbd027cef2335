package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

/**
 * Picking a child chapter stores the selection, reloads data for the current type label and closes
 * the popup.
 */
class ChapterRowClick implements View.OnClickListener {

	ChapterRowClick(ChapterNameAdapter owner, int i, ClassNode classNode,
			String string) {
		this.owner = owner;
		this.position = i;
		this.chapter = classNode;
		this.name = string;
	}

	private final ClassNode chapter;
	private final String name;
	private final int position;
	final ChapterNameAdapter owner;

	@Override
	public void onClick(View v) {

		// The selection must be stored before startRequest, because the request reads it.
		owner.activity.selectedChildPosition = position;
		owner.activity.selectedClassId = chapter.getClassId();
		if (owner.activity.chapterText != null){
			owner.activity.chapterText.setText(name);
		}
		owner.activity.showContent();
		// The request type comes from the visible label: the zhenti label gives 2, the tiku label
		// gives 3, and any other text gives 4.
		if(owner.activity.getString(R.string.nq1_str_practice_zhenti).equals(owner.activity.typeText.getText())){
			owner.activity.networkManager.startRequest(2,owner.activity.requestCallback);
		}else if(owner.activity.getString(R.string.nq1_str_practice_tiku).equals(owner.activity.typeText.getText())){
			owner.activity.networkManager.startRequest(3,owner.activity.requestCallback);
		}else{
			owner.activity.networkManager.startRequest(4,owner.activity.requestCallback);
		}
		owner.activity.popupWindow.dismiss();
	}
}
