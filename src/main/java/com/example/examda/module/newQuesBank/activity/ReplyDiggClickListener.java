/*
 * Likes one inline reply when its like area is tapped, unless the reply is already liked or
 * another like is pending. It stores the reply's views, comment position and reply index in the
 * activity, sets keyword to the reply's note id and starts task 4.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.UserNote;

class ReplyDiggClickListener implements View.OnClickListener {
	final QuesListAdapter adapter;
	private final int position;
	private final int replyPosition;
	private final TextView praiseContent;
	private final ImageView imageView;
	private final TextView replyCount;
	private final UserNote item;

	ReplyDiggClickListener(final QuesListAdapter adapter, final int position, final int replyPosition,
			final TextView praiseContent, final ImageView imageView, final TextView replyCount, final UserNote item) {
		this.adapter = adapter;
		this.position = position;
		this.replyPosition = replyPosition;
		this.praiseContent = praiseContent;
		this.imageView = imageView;
		this.replyCount = replyCount;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		// The liked flag is read by index from the activity's current list, while the note id
		// comes from the item captured when the row was bound.
		if (adapter.activity.evaluations.get(position).getReplyUserNotes().get(replyPosition).getIsDiggUp() != 1
				&& !adapter.activity.isDigg) {
			adapter.activity.isDigg = true;
			adapter.activity.titleView = praiseContent;
			adapter.activity.imageView = imageView;
			adapter.activity.countView = replyCount;
			adapter.activity.position = position;
			adapter.activity.selectedIndex = replyPosition;
			adapter.activity.keyword = item.getUserNoteId();
			adapter.activity.networkManager.startTask(4, adapter.activity.callback);
		}
	}
}
