/*
 * Shows lesson comments, each row with avatar, name, date, source label, agree count and icon,
 * content and up to two nested replies. Rows reuse a CommentViewHolder kept in the view tag. Every
 * bind attaches fresh listeners that send taps to the activity's onCommentClick and doReply, or to
 * the more-comments screen. setItems replaces the list and addItems appends to it; both refresh
 * the view.
 */
package com.example.examda.module.newlesson.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CommentListAdapter extends BaseAdapter {

	final NL03_LessonEvaluateActivity activity;
	/**
	 * Starts empty, so getCount is 0 before any data arrives. setItems swaps in the caller's list
	 * itself, so later addItems calls write into that list.
	 */
	private List<Review> items = new ArrayList<Review>();

	public CommentListAdapter(NL03_LessonEvaluateActivity activity) {
		this.activity = activity;
	}

	public void setItems(List<Review> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void addItems(List<Review> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row slot, not the comment.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@SuppressLint({ "NewApi", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Inflated with a null parent, so layout params from the item XML root are not applied.
		// The holder goes into the tag so recycled rows skip the lookups.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.nl_lesson_evaluate_item, null);
			holder = new CommentViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		Review entity = items.get(position);

		ImageLoader.displayImage(entity.getPicpath(), holder.avatar, ImageLoader.STYLE_AVATAR, R.drawable.ic_common_default_id_photo);
		holder.nickName.setText(entity.getNickname());
		holder.date.setText(TextDateUtil.formatDateOnly(entity.getAddDate()));
		// A getFromweb() value of 1 picks the original_author label; any other value picks
		// professional_teacher_explain.
		holder.typeLabel.setText(entity.getFromweb() == 1 ? R.string.original_author : R.string.professional_teacher_explain);
		holder.agreeCount.setText(entity.getAgreeNum() + "");
		// Listeners are replaced on every bind; otherwise a recycled row would keep acting on the
		// previous row's entity.
		holder.agreeIcon.setOnClickListener(new CommentLikeClickListener(this, holder, entity));
		// The icon follows getIsAgree(), with pic_order47 when agreed and pic_order46 otherwise.
		if (entity.getIsAgree()) {
			holder.agreeIcon.setImageResource(R.drawable.pic_order47);
		} else {
			holder.agreeIcon.setImageResource(R.drawable.pic_order46);
		}
		holder.replyButton.setOnClickListener(new CommentToggleClickListener(this, holder, entity));
		holder.replyButton.setText(entity.getContent());
		// The row's agree-count view is passed down as the extra view that each nested reply
		// listener hands to doReply.
		bindComments(holder.commentList, holder.agreeCount, entity);
		return convertView;
	}

	@SuppressLint("InflateParams")
	private void bindComments(LinearLayout commentList, View view, Review entity) {
		// Clearing first matters because a recycled row still holds the reply views of its
		// previous entity.
		commentList.removeAllViews();
		int count = entity.getChildren().size();
		// At most two replies are drawn: 5 children give count 2, and 1 child gives 1.
		count = count > 2 ? 2 : count;
		for (int i = 0; i < count; i++) {
			Review child = entity.getChildren().get(i);
			View root = activity.getLayoutInflater().inflate(R.layout.nl_lesson_evaluate_item_item, null);
			TextView nicknameText = (TextView) root.findViewById(R.id.nicknameText);
			TextView user2NameText = (TextView) root.findViewById(R.id.user2NameText);
			TextView commentText = (TextView) root.findViewById(R.id.commentText);
			TextView moreText = (TextView) root.findViewById(R.id.moreText);

			nicknameText.setText(child.getNickname());
			user2NameText.setText(child.getToNickname());
			commentText.setText(child.getContent());

			commentText.setOnClickListener(new SubCommentClickListener(this, commentText, view, child, entity));

			// Only the second drawn reply shows the more link, labelled with the hidden count. For
			// example, 5 children show "3".
			if (i == 1 && entity.getChildren().size() > 2) {
				moreText.setVisibility(View.VISIBLE);
				moreText.setText(activity.getString(R.string.text_evaluate_items, entity.getChildren().size() - 2 + ""));
				moreText.setOnClickListener(new MoreCommentsClickListener(this, entity));
			} else {
				moreText.setVisibility(View.GONE);
			}

			commentList.addView(root);
		}
	}
}
