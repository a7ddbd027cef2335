/*
 * Handles a tap on a class row: in edit mode it toggles the row's tick, otherwise it opens the
 * chapter cache screen for that class.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.down.entitys.ClassItem;

class ItemClickListener implements OnClickListener {

	final OfflineCachingAdapter adapter;
	
	private final ItemViewHolder holder;
	private final int position;
	
	private final ClassItem item;

	ItemClickListener(OfflineCachingAdapter adapter,
			ItemViewHolder holder, int position, ClassItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		if (adapter.activity.editMode) {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			adapter.items.get(position)
					.setChecked(holder.checkBox.isChecked());
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(adapter.activity.hostActivity,
					D02_TowOfflineCachingActivity.class);
			// These extras keys must match what the chapter screen reads: its adapter's reload
			// looks up myClassId and teacherId to choose which chapters to load. className is
			// passed as well.
			Bundle args = new Bundle();
			args.putString("myClassId",
					item.getClassId());
			args.putString("teacherId",
					item.getTeacherId());
			args.putString("className",
					item.getClassName());
			intent.putExtras(args);
			adapter.activity.startActivity(intent);
		}
	}
}
