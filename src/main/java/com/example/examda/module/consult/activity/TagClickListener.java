/*
 * Switches the fragment to the tapped tag. It stores the index in selectedTag, updates the tag
 * highlight and reruns the mode 1 request, which replaces the news list.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class TagClickListener implements AdapterView.OnItemClickListener {
	final ClassTagFragment fragment;

	TagClickListener(ClassTagFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.fragment.selectedTag = position;
		this.fragment.tagAdapter.updateData(this.fragment.classInfo.getClassTagList(),
				position);
		this.fragment.requestManager.execute(1, this.fragment.handler);
	}
}
