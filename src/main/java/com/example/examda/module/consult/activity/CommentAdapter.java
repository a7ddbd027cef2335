/*
 * Binds each entry of the host's comments list to a recycled row that shows the author, avatar,
 * time, text and praise state, up to two nested replies, and a "more replies" link when there are
 * more than two. Praise icons are chosen by looking up ids in the host's praisedIds map. The click
 * listeners set a "click" tag on a content view and then call notifyDataSetChanged. The next bind
 * consumes that tag: it copies the text into the host's lastInput and greys the background for
 * that one rebind. Each bind of a non-null comment installs fresh listeners that hold the current
 * position, comment and holder.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.bravoza.library.image.ImageLoader;

@SuppressLint({ "InlinedApi", "NewApi" })
class CommentAdapter extends BaseAdapter {

	// The host C05_NewNewsComments provides the comments list, praisedIds, hostActivity and
	// resources, and holds the shared selection fields that the listeners write.
	CommentAdapter(C05_NewNewsComments adapter) {
		this.adapter = adapter;
	}
	final C05_NewNewsComments adapter;
	@Override
	public int getCount() {
		// The count and the items come straight from the host's list, so the host must call
		// notifyDataSetChanged after changing that list.
		return adapter.comments.size();
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across reloads or inserts.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return adapter.comments.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		CommentViewHolder2 holder = null;
		if (null == convertView) {
			// 如果是新创建的，就重新初始化对象，并且进行组件引用，如果是已经存在就不用了。效率会更好
			convertView = adapter.hostActivity.getLayoutInflater().inflate(
					R.layout.new_comment_item_activity, null);
			holder = new CommentViewHolder2(this, convertView);
			// 为view设置标签
			convertView.setTag(holder);
			convertView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}

		// If a list entry is null, nothing is rebound, and the recycled row keeps whatever the
		// previous bind put in it.
		final CommentModelEntity comment = adapter.comments.get(position);
		if (comment != null) {
			holder.userName.setText(comment.getUserName());
			holder.content.setText(comment.getContent());
			ImageLoader.displayImage(comment.getUserAvatar(), holder.avatar, ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.ico_course_head));
			holder.time.setText(TimeAgoUtils.formatTimeAgo(comment
					.getAddTime()));
			// Appending an empty string makes the argument a String, so the number is shown as
			// text.
			holder.praiseCount.setText(comment.getPraise() + "");
			// Only whether the key is present matters; the stored value is never read here.
			if (adapter.praisedIds.containsKey(comment.getId())) {
				holder.praiseIcon
						.setImageResource(R.drawable.ic_praised_icon);
			} else {
				holder.praiseIcon
						.setImageResource(R.drawable.ic_not_praise_icon);
			}
			if(comment.getCommentModelList() != null){
				// Each reply slot is hidden with GONE when the list is too short, because a
				// recycled row may still show a reply from an earlier comment.
				if (comment.getCommentModelList().size()>0) {
					holder.firstReplyBlock.setVisibility(View.VISIBLE);
					holder.firstReplyContent.setText(comment
							.getCommentModelList().get(0).getContent());
					if (adapter.praisedIds.containsKey(comment
							.getCommentModelList().get(0).getId())) {
						holder.firstPraiseIcon
								.setImageResource(R.drawable.ic_praised_icon);
					} else {
						holder.firstPraiseIcon
								.setImageResource(R.drawable.ic_not_praise_icon);
					}
					holder.firstPraiseCount.setText(comment
							.getCommentModelList().get(0).getPraise()
							+ "");
					// Both names go through truncateName, so long names are cut to five
					// characters.
					holder.firstReplyUserName.setText(truncateName(comment
							.getCommentModelList().get(0).getUserName()));
					holder.firstReplyTo.setText(truncateName(comment
							.getCommentModelList().get(0).getReplyUserName()));
	
				} else {
					holder.firstReplyBlock.setVisibility(View.GONE);
				}
				if (comment.getCommentModelList().size()>1) {
					holder.secondReplyBlock
							.setVisibility(View.VISIBLE);
					holder.secondReplyContent.setText(comment
							.getCommentModelList().get(1).getContent());
					if (adapter.praisedIds.containsKey(comment
							.getCommentModelList().get(1).getId())) {
						holder.secondPraiseIcon
								.setImageResource(R.drawable.ic_praised_icon);
					} else {
						holder.secondPraiseIcon
								.setImageResource(R.drawable.ic_not_praise_icon);
					}
					holder.secondPraiseCount.setText(comment
							.getCommentModelList().get(1).getPraise()
							+ "");
					holder.secondReplyUserName.setText(truncateName(comment
							.getCommentModelList().get(1).getUserName()));
					holder.secondReplyTo.setText(truncateName(comment
							.getCommentModelList().get(1).getReplyUserName()));
	
				} else {
					holder.secondReplyBlock.setVisibility(View.GONE);
				}
				
				// latest reply logic
				// more than two replies: show a link with the number of the remaining replies
				if (comment.getCommentModelList().size() > 2) {
					holder.moreRepliesView.setVisibility(View.VISIBLE);
					holder.moreRepliesView.setText(adapter.getResources().getString(R.string.new_comment_all_replies)+ (comment.getCommentModelList().size() - 2) +
									adapter.getResources().getString(R.string.new_comment_replies));
				} else {
					holder.moreRepliesView.setVisibility(View.GONE);
				}	
			}else{
				// When there is no reply list at all, both reply blocks and the more link are
				// hidden.
				holder.firstReplyBlock.setVisibility(View.GONE);
				holder.secondReplyBlock
				.setVisibility(View.GONE);
				holder.moreRepliesView.setVisibility(View.GONE);
			}		

			Object tag = holder.content.getTag();

			// "click" is set by a click listener just before it calls notifyDataSetChanged, so
			// only the tapped view matches on this pass.
			if (tag != null && !TextUtils.isEmpty(tag.toString())
					&& tag.toString().equals("click")) {

				// Resetting the tag to "" makes the highlight last for a single bind, and the
				// following bind paints the view white again.
				holder.content.setTag("");

				// save the last input
				adapter.lastInput = holder.content
						.getText().toString();
				 holder.content
				 .setBackgroundColor(Color.parseColor("#d9d9d9"));
				
			} else {
				// restore the background
				holder.content.setBackgroundColor(adapter
						.getResources().getColor(R.color.white_color));
			}

			Object tag1 = holder.firstReplyContent.getTag();

			// This is the same one-shot highlight and lastInput capture, applied to the first
			// reply.
			if (tag1 != null && !TextUtils.isEmpty(tag1.toString())
					&& tag1.toString().equals("click")) {
				holder.firstReplyContent.setTag("");
				// save the last input
				adapter.lastInput = holder.firstReplyContent.getText()
						.toString();

				 holder.firstReplyContent
				 .setBackgroundColor(Color.parseColor("#d9d9d9"));
			} else {
				// restore the background
				holder.firstReplyContent.setBackgroundColor(adapter
						.getResources().getColor(R.color.white_color));
			}

			Object tag2 = holder.secondReplyContent.getTag();

			// This is the same one-shot highlight and lastInput capture, applied to the second
			// reply.
			if (tag2 != null && !TextUtils.isEmpty(tag2.toString())
					&& tag2.toString().equals("click")) {
				holder.secondReplyContent.setTag("");

				// save the last input
				adapter.lastInput = holder.secondReplyContent
						.getText().toString();

				 holder.secondReplyContent
				 .setBackgroundColor(Color.parseColor("#d9d9d9"));

			} else {
				// restore the background
				holder.secondReplyContent.setBackgroundColor(adapter
						.getResources().getColor(R.color.white_color));
			}

			/*
			 * 添加按钮点击反馈 -start- handle click event
			 */
			// icon 回复
			holder.content
					.setOnClickListener(new MainCommentClickListener(this,holder,position,comment));
			// Listeners are recreated on every bind because recycled rows would otherwise keep the
			// position and comment of an earlier item.
			holder.firstReplyContent.setOnClickListener(new FirstReplyClickListener(this,holder,position,comment));
			holder.secondReplyContent.setOnClickListener(new SecondReplyClickListener(this,holder,position,comment));
			holder.mainPraiseLayout.setOnClickListener(new MainPraiseListener(this, comment,position,holder));
			holder.firstPraiseLayout.setOnClickListener(new FirstReplyPraiseListener(this, comment,position,holder));
			holder.secondPraiseLayout.setOnClickListener(new SecondReplyPraiseListener(this, comment,position,holder));

			holder.moreRepliesView.setOnClickListener(new MoreRepliesListener(this,comment));

			/* -end- */
		}
		return convertView;
	}
	// Names longer than five characters keep their first five plus "...", so "abcdefg" becomes
	// "abcde...". A null name throws NullPointerException.
	private String truncateName(String name){
		if(name.length() > 5){
			return name.substring(0,5) + "...";
		}
		return name;
	}
}
