/*
 * Binds the screen's comments list to rows. Each row shows the user name twice, the praise count
 * and the content, and gets fresh click listeners for the text and the praise area. A view tag on
 * the content view marks the one tapped row for highlighting. The thumb icon shows whether the
 * comment's id is in the screen's praisedIds map.
 */
package com.example.examda.module.consult.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.information.entitys.CommentModelEntity;

class CommentListAdapter extends BaseAdapter {
	final C06_NewMoreComments comments;

	CommentListAdapter(C06_NewMoreComments comments) {
		this.comments = comments;
	}

	public int getCount() {
		return this.comments.comments.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return this.comments.comments.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Rows are recycled. A new view gets a new holder stored as its tag, and a reused view
		// returns the holder it was built with, so the contentView tag survives between binds.
		if (convertView == null) {
			convertView = this.comments.hostActivity.getLayoutInflater().inflate(
					R.layout.comment_list_adapter_item, null);
			holder = new CommentViewHolder(
					this, convertView);
			convertView.setTag(holder);
		}else {
			holder = (CommentViewHolder) convertView
					.getTag();
		}
		CommentModelEntity commentModelEntity = this.comments.comments
				.get(position);
		
		
		if (commentModelEntity != null) {
			holder.nickView.setText(commentModelEntity.getUserName());
			holder.userNameView.setText(commentModelEntity.getUserName());
			holder.praiseCountView.setText(String.valueOf(commentModelEntity.getPraise()));
			holder.contentView.setText(commentModelEntity.getContent());
			Object tag = holder.contentView.getTag();
			// A "click" tag marks the row just tapped. Clearing it here means only this redraw
			// shows the highlight, and the row's text is kept in lastInput for the copy action.
			// Every other row gets the normal background.
			if ((tag != null) && (!TextUtils.isEmpty(tag.toString())) && (tag.equals("click"))) {
				holder.contentView.setTag("");
				this.comments.lastInput = holder.contentView
						.getText().toString();
				holder.contentView.setBackgroundColor(this.comments
						.getResources().getColor(R.color.common_text_hint));
			} else {
				holder.contentView.setBackgroundColor(this.comments
						.getResources().getColor(R.color.common_bg_2));
			}
			// Only the presence of the comment id in praisedIds matters here; the stored value is
			// not read.
			if (this.comments.praisedIds.containsKey(commentModelEntity.getId())) {
				holder.praiseIcon
						.setImageResource(R.drawable.ico_particulars_praise_sel);
			} else {
				holder.praiseIcon
						.setImageResource(R.drawable.icon_praise);
			}
			// Listeners are rebuilt on every bind so they capture this entity, position and holder
			// rather than those left over from a recycled row.
			holder.contentView.setOnClickListener(new CommentItemClickListener(this, commentModelEntity, position, holder));
			holder.praiseLayout.setOnClickListener(new PraiseButtonClickListener(this, commentModelEntity, position, holder));
		}
		return convertView;
	}
}
