package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.information.entitys.CommentModelEntity;

/**
 * Row adapter over the comments list owned by the hosting screen.
 */
class CommentListAdapter extends BaseAdapter {
	final C06_NewMoreComments comments;

	CommentListAdapter(C06_NewMoreComments paramC05_NewsComments) {
		this.comments = paramC05_NewsComments;
	}

	public int getCount() {
		return this.comments.comments.size();
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public Object getItem(int paramInt) {
		return this.comments.comments.get(paramInt);
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CommentViewHolder localCommentViewHolder;
		// Rows are recycled; the holder kept in the tag is reused so views are looked up only
		// once.
		if (paramView == null) {
			paramView = this.comments.hostActivity.getLayoutInflater().inflate(
					2130903082, null);
			localCommentViewHolder = new CommentViewHolder(
					this, paramView);
			paramView.setTag(localCommentViewHolder);
		}else {
			localCommentViewHolder = (CommentViewHolder) paramView
					.getTag();
		}
		CommentModelEntity localCommentModelEntity = this.comments.comments
				.get(paramInt);
		
		
		if (localCommentModelEntity != null) {
			localCommentViewHolder.nickView.setText(localCommentModelEntity.getUserName());
			localCommentViewHolder.userNameView.setText(localCommentModelEntity.getUserName());
			localCommentViewHolder.praiseCountView.setText(String.valueOf(localCommentModelEntity.getPraise()));
			localCommentViewHolder.contentView.setText(localCommentModelEntity.getContent());
			// The "click" tag marks the row whose menu was just opened; it is cleared here so the
			// highlight lasts one redraw and lastInput takes that row's text.
			Object localObject = localCommentViewHolder.contentView.getTag();
			if ((localObject != null) && (!TextUtils.isEmpty(localObject.toString())) && (localObject.equals("click"))) {
				localCommentViewHolder.contentView.setTag("");
				this.comments.lastInput = localCommentViewHolder.contentView
						.getText().toString();
				localCommentViewHolder.contentView.setBackgroundColor(this.comments
						.getResources().getColor(R.color.common_text_hint));
			} else {
				localCommentViewHolder.contentView.setBackgroundColor(this.comments
						.getResources().getColor(R.color.common_bg_2));
			}
			// The praised icon is chosen from praisedIds, so a praise marked in the map shows
			// after the next redraw.
			if (this.comments.praisedIds.containsKey(localCommentModelEntity.getId())) {
				localCommentViewHolder.praiseIcon
						.setImageResource(2130838146);
			} else {
				localCommentViewHolder.praiseIcon
						.setImageResource(2130838320);
			}
			// Listeners are rebuilt on every bind because recycled rows must carry the current
			// entity and position.
			localCommentViewHolder.contentView.setOnClickListener(new CommentItemClickListener(this, localCommentModelEntity, paramInt, localCommentViewHolder));
			localCommentViewHolder.praiseLayout.setOnClickListener(new PraiseButtonClickListener(this, localCommentModelEntity, paramInt, localCommentViewHolder));
		}
		return paramView;
	}
}
