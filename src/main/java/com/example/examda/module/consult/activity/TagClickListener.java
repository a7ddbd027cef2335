package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class TagClickListener implements AdapterView.OnItemClickListener {
	final ClassTagFragment fragment;

	TagClickListener(ClassTagFragment paramClassTagFragment) {
		this.fragment = paramClassTagFragment;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		this.fragment.selectedTag = paramInt;
		this.fragment.tagAdapter.updateData(this.fragment.classInfo.getClassTagList(),
				paramInt);
		this.fragment.requestManager.execute(1, this.fragment.handler);
	}
}
