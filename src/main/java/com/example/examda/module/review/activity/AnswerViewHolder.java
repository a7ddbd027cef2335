/*
 * Caches the child views of one comment row so getView can bind data without looking them up
 * again.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class AnswerViewHolder {
	
	private final AnswerListAdapter adapter;
	
	public View itemView;

	public ImageView avatar;

	public TextView nickName;

	public TextView date;

	public TextView content;

	public TextView from;
	
    public CheckBox revertBox;
	
	public AnswerViewHolder(AnswerListAdapter adapter, View view) {
		this.adapter = adapter;
		// itemView is looked up by id inside the inflated layout and receives the row click
		// listener while in edit mode.
		this.itemView = view.findViewById(R.id.answerListItem);
		this.avatar = (ImageView) view.findViewById(R.id.avatarImage);
		this.nickName = (TextView) view.findViewById(R.id.nickNameText);
		this.date = (TextView) view.findViewById(R.id.dateText);
		this.content = (TextView) view.findViewById(R.id.contentText);
		this.from = (TextView) view.findViewById(R.id.fromText);
		// The checkbox is shown only while the activity is editing, and its state mirrors the
		// entry's selection flag.
		this.revertBox = (CheckBox) view.findViewById(R.id.revertBox);
	}
}
