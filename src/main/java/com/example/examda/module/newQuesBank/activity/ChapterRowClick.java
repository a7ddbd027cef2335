/*
 * Applies a tap on a child chapter row. It records the chapter as selected and pending, relabels
 * the chapter tab, starts the request that matches the current practice tab, and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

class ChapterRowClick implements View.OnClickListener {

	ChapterRowClick(ChapterNameAdapter owner, int position, ClassNode classNode,
			String string) {
		this.owner = owner;
		this.position = position;
		this.chapter = classNode;
		this.name = string;
	}

	private final ClassNode chapter;
	private final String name;
	private final int position;
	final ChapterNameAdapter owner;

	@Override
	public void onClick(View v) {

		// The index is stored before the request so a redraw of the chapter list highlights this
		// row.
		owner.activity.selectedChapterIndex = position;
		owner.activity.pendingObjectId = chapter.getClassId();
		if (owner.activity.tabView1 != null){
			owner.activity.tabView1.setText(name);
		}
		owner.activity.showContent();
		// The request type comes from the practice tab's text: the zhenti string gives 2, the tiku
		// string gives 3, and anything else gives 4.
		if(owner.activity.getString(R.string.nq1_str_practice_zhenti).equals(owner.activity.tabView2.getText())){
			owner.activity.networkManager.startRequest(2,owner.activity.callback);
		}else if(owner.activity.getString(R.string.nq1_str_practice_tiku).equals(owner.activity.tabView2.getText())){
			owner.activity.networkManager.startRequest(3,owner.activity.callback);
		}else{
			owner.activity.networkManager.startRequest(4,owner.activity.callback);
		}
		owner.activity.popupWindow.dismiss();
	}
}
