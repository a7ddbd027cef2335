/*
 * Holds the views of one comment row, found once when CommentListAdapter inflates the row. A
 * recycled row can then be rebound without repeating the findViewById lookups. The public fields
 * are set only in the constructor; the adapter reads and writes their contents on every bind.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class CommentViewHolder {

	public ImageView avatar;
	public TextView nickName;
	public TextView date;
	public TextView typeLabel;
	public TextView agreeCount;
	public ImageView agreeIcon;
	public TextView replyButton;
	public LinearLayout commentList;

	public CommentViewHolder(CommentListAdapter adapter, View v) {
		avatar = (ImageView) v.findViewById(R.id.avatar);
		nickName = (TextView) v.findViewById(R.id.nickName);
		date = (TextView) v.findViewById(R.id.date);
		typeLabel = (TextView) v.findViewById(R.id.typeLabel);
		agreeCount = (TextView) v.findViewById(R.id.agreeCount);
		agreeIcon = (ImageView) v.findViewById(R.id.agreeIcon);
		replyButton = (TextView) v.findViewById(R.id.replyButton);
		commentList = (LinearLayout) v.findViewById(R.id.commentList);
	}
}
