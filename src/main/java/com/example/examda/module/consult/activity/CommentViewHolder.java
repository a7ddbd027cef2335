/*
 * Finds the widgets of one comment row once, when the row is inflated. CommentListAdapter keeps
 * the holder as the row's tag and rebinds these fields on each getView.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
	final CommentListAdapter adapter;
	public TextView nickView;
	public ImageView praiseIcon;
	public TextView userNameView;
	public TextView praiseCountView;
	public TextView contentView;
	public LinearLayout praiseLayout;
	public TextView replyView;

	public CommentViewHolder(CommentListAdapter adapter,
			View view) {
		this.adapter = adapter;
		this.nickView = ((TextView) view.findViewById(R.id.review_view_holder_name_view));// 头像掉的文字
		this.praiseIcon = ((ImageView) view.findViewById(R.id.comment_view_holder_view_4));// 赞的拇指
		this.userNameView = ((TextView) view.findViewById(R.id.review_view_holder_time_view));// 用户名
		this.praiseCountView = ((TextView) view.findViewById(R.id.comment_view_holder_view_2));// 赞的数目
		this.contentView = ((TextView) view.findViewById(R.id.review_view_holder_content_view));// 评论内容
		// An empty tag means not selected. CommentItemClickListener sets it to "click", and
		// getView resets it to empty after highlighting.
		this.contentView.setTag("");
		this.praiseLayout = ((LinearLayout) view.findViewById(R.id.comment_view_holder_view));// 点赞LinearLayout
		this.replyView = ((TextView) view.findViewById(R.id.comment_view_holder_view_3));// 回复文字
	}
}
