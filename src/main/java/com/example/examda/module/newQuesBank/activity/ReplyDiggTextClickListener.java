/*
 * Opens the item menu for an inline reply when its text is tapped, after storing the note's
 * position, reply index, note id and reply id in the activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.UserNote;

class ReplyDiggTextClickListener implements View.OnClickListener {
	final QuesListAdapter adapter;
	private final int position;
	private final int replyPosition;
	private final UserNote item;
	/**
	 * Constructor parameters are swapped against the adapter's locals: this replyContent is the
	 * tapped text view that anchors the menu, and praiseContent is the adapter's replyContent
	 * view.
	 */
	private final TextView replyContent;
	private final TextView praiseContent;
	private final ImageView imageView;
	private final TextView replyCount;

	ReplyDiggTextClickListener(final QuesListAdapter adapter, final int position, final int replyPosition,
			final UserNote item, final TextView replyContent, final TextView praiseContent,
			final ImageView imageView, final TextView replyCount) {
		this.adapter = adapter;
		this.position = position;
		this.replyPosition = replyPosition;
		this.item = item;
		this.replyContent = replyContent;
		this.praiseContent = praiseContent;
		this.imageView = imageView;
		this.replyCount = replyCount;
	}

	@Override
	public void onClick(final View v) {
		adapter.activity.position = position;
		adapter.activity.selectedIndex = replyPosition;
		adapter.activity.keyword = item.getUserNoteId();
		adapter.activity.score = item.getReplyId();
		// For the user's own reply, tag takes the replied-to name and the menu gets the text. For
		// other users' replies, tag takes the author name and the row's views are stored for a
		// like.
		if (item.getIsOneself() == 1) {
			adapter.activity.tag = item.getReplyUserName();
			adapter.activity.showItemMenu(replyContent, true, item.getReplyContent());
		} else {
			adapter.activity.tag = item.getUserName();
			adapter.activity.titleView = praiseContent;
			adapter.activity.imageView = imageView;
			adapter.activity.countView = replyCount;
			adapter.activity.showItemMenu(replyContent, false, null);
		}
	}
}
