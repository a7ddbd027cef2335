/*
 * Click handler for one entry of the section popup. It records the chosen area index, class index,
 * name and class id on the activity and shows the name in the header view. It then turns off pull
 * loading, starts a list refresh and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

class SectionClickListener implements View.OnClickListener {
	
	final SectionListAdapter adapter;

	private final int position;

	private final String name;

	private final ClassNode item;

	private final TextView nameView;

	SectionClickListener(SectionListAdapter adapter, int position, String name, ClassNode item,
			TextView nameView) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.name = name;
		this.item = item;
		this.nameView = nameView;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectedAreaIndex = adapter.activity.clickedPosition;
		adapter.activity.selectedClassIndex = position;
		adapter.activity.selectedSubClassName = name;
		adapter.activity.selectedClassId = item.getClassId();
		// nameView is looked up on the activity and may be null; in that case the header text is
		// left unchanged.
		if (nameView != null)
			nameView.setText(name);
		adapter.activity.listView.setPullLoadEnable(false);
		adapter.activity.listView.startRefresh();
		adapter.activity.popupWindow.dismiss();
	}

}
