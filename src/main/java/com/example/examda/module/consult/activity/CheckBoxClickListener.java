/*
 * Copies a row's check box state into its News item on each click, so the flag is kept with the
 * data instead of the recycled view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.entitys.News;

/**
 * 勾选多选框时，同步条目的选中状态
 *
 */
class CheckBoxClickListener implements View.OnClickListener {
    final InfoListAdapter adapter;
	private final ItemViewHolder holder;
	private final News news;

    CheckBoxClickListener(final InfoListAdapter infoListAdapter, final ItemViewHolder holder, final News news) {
        this.adapter = infoListAdapter;
		this.holder = holder;
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// The check box has already toggled when onClick runs, so isChecked gives the new state.
		if (holder.checkBox.isChecked()) {
			news.setFlagged(true);
		}  else {
			news.setFlagged(false);
		}
	}
}
