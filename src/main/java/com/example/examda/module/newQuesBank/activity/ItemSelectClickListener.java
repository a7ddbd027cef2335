/*
 * Likes a top-level note when its rating area is tapped, unless the note is already liked or
 * isDigg shows a like in flight. It stores the row's name, icon and count views, the position,
 * selectedIndex -1 and the note id in the activity, then starts task 4.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {
	final QuesListAdapter adapter;
	private final int position;
	private final CommentHeaderViews holder;

	ItemSelectClickListener(final QuesListAdapter adapter, final int position, final CommentHeaderViews holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(final View v) {
		if (adapter.activity.evaluations.get(position).getIsDiggUp() != 1 && !adapter.activity.isDigg) {
			adapter.activity.isDigg = true;
			adapter.activity.titleView = holder.titleView;
			adapter.activity.imageView = holder.dislikeIcon;
			adapter.activity.countView = holder.scoreView;
			adapter.activity.position = position;
			adapter.activity.selectedIndex = -1;
			adapter.activity.keyword = adapter.activity.evaluations.get(position).getUserNoteId();
			adapter.activity.networkManager.startTask(4, adapter.activity.callback);
		}
	}
}
