/*
 * Handles a tap on a second-level category row. It stores the row's position and id in the
 * activity, shows the title on the first filter tab and as lastQuery, then refreshes the records
 * and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

/**
 * 二级分类选择点击事件
 */
class ItemSelectListener implements View.OnClickListener {
	final QuestionItemAdapter adapter;
	private final int position;
	private final ClassNode item;
	private final String title;

	ItemSelectListener(QuestionItemAdapter adapter, int position, ClassNode item, String title) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.subIndex = position;
		adapter.activity.classId = item.getId();
		
		if(adapter.activity.filterTabView0 != null) {
			adapter.activity.filterTabView0.setText(title);
		}
		// Because lastQuery takes the subcategory title, the top-level list later highlights a row
		// by this name.
		adapter.activity.lastQuery = title;
		adapter.activity.recordListView.startRefresh();
		adapter.activity.filterPopup.dismiss();
	}
}
