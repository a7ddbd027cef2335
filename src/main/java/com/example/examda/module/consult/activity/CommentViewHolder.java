package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one comment row's views so a recycled row is not searched again.
 */
class CommentViewHolder {
	final CommentListAdapter adapter;
	public TextView nickView;
	public ImageView praiseIcon;
	public TextView userNameView;
	public TextView praiseCountView;
	public TextView contentView;
	public LinearLayout praiseLayout;
	public TextView replyView;

	public CommentViewHolder(CommentListAdapter paramCommentListAdapter,
			View paramView) {
		this.adapter = paramCommentListAdapter;
		this.nickView = ((TextView) paramView.findViewById(2131427606));// 头像掉的文字
		this.praiseIcon = ((ImageView) paramView.findViewById(2131427612));// 赞的拇指
		this.userNameView = ((TextView) paramView.findViewById(2131427608));// 用户名
		this.praiseCountView = ((TextView) paramView.findViewById(2131427610));// 赞的数目
		this.contentView = ((TextView) paramView.findViewById(2131427613));// 评论内容
		// An empty tag starts the row unhighlighted; the adapter treats only "click" as selected.
		this.contentView.setTag("");
		this.praiseLayout = ((LinearLayout) paramView.findViewById(2131427609));// 点赞LinearLayout
		this.replyView = ((TextView) paramView.findViewById(2131427611));// 回复文字
	}
}
