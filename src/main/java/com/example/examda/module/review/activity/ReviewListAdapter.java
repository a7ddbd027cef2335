/*
 * Binds the activity's reviews list to rows. scoreView gets the relative add time, nameView and
 * timeView get the abbreviated nickname and to-nickname, and contentView gets the text plus a
 * per-row click listener. Row views are reused through a ReviewViewHolder kept in the tag.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.ReviewList;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.module.consult.utils.TimeAgoUtils;

class ReviewListAdapter extends BaseAdapter {

	final R22_MoreComments activity;

	ReviewListAdapter(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.reviews.size();
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public Object getItem(int i) {
		return activity.reviews.get(i);
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ReviewViewHolder holder = null;
		if (view == null) {
			view = activity.hostActivity.getLayoutInflater().inflate(
					R.layout.review_replied_item, null);
			holder = new ReviewViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (ReviewViewHolder) view.getTag();
		}
		ReviewList review = activity.reviews.get(i);
		holder.scoreView.setText(TimeAgoUtils.formatTimeAgo(review.getAddTime()));
		holder.nameView.setText(PushUtils.abbreviate(review.getNickname()));
		holder.timeView.setText(PushUtils.abbreviate(review.getToNickname()));
		holder.contentView.setText(review.getContent());

		// A content tag of "click" marks a row to highlight once: the tag is cleared, its text
		// becomes draftText, and it turns deep blue. Every later bind draws the normal color. The
		// tag must be non-null here.
		if (holder.contentView.getTag().equals("click")) {
			holder.contentView.setTag("");
			activity.draftText = holder.contentView.getText().toString();
			holder.contentView.setBackgroundColor(activity.getResources()
					.getColor(R.color.textView_deep_blue));
		} else {
			holder.contentView.setBackgroundColor(activity.getResources()
					.getColor(R.color.content_view_normal_color));
		}
		holder.contentView.setOnClickListener(new ReviewTagClickListener(this,
				review, holder));
		return view;
	}

}
