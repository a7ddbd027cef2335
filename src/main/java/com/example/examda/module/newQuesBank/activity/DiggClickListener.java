/*
 * Handles a tap on a top-level note's text. It flags the row for shading and stores the note id,
 * reply id and author name in the activity's keyword, score and tag. It then opens the item menu,
 * passing the text only for the user's own note.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.UserNote;

class DiggClickListener implements View.OnClickListener {
	final QuesListAdapter adapter;
	private final CommentHeaderViews holder;
	private final int position;
	private final UserNote item;

	DiggClickListener(final QuesListAdapter adapter, final CommentHeaderViews holder, final int position,
			final UserNote item) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		holder.countView.setTag("click");
		adapter.activity.position = position;
		// -1 marks the note itself as selected, rather than one of its replies.
		adapter.activity.selectedIndex = -1;
		adapter.activity.keyword = adapter.activity.evaluations.get(position).getUserNoteId();
		adapter.activity.score = adapter.activity.evaluations.get(position).getReplyId();
		adapter.activity.tag = adapter.activity.evaluations.get(position).getUserName();
		if (adapter.activity.evaluations.get(position).getIsOneself() == 1) {
			adapter.activity.showItemMenu(holder.countView, true, item.getReplyContent());
		} else {
			// Only for other users' notes are the row's name, icon and count views stored for a
			// later like.
			adapter.activity.titleView = holder.titleView;
			adapter.activity.imageView = holder.dislikeIcon;
			adapter.activity.countView = holder.scoreView;
			adapter.activity.showItemMenu(holder.countView, false, null);
		}
		adapter.notifyDataSetChanged();
	}
}
