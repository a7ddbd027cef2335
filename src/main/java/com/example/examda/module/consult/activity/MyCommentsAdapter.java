/*
 * Builds each row of the my-comments list from activity.comments: the time, the signed-in user's
 * nickname and avatar, the linked news title, the comment text and its replies. A row is inflated
 * once with a MyCommentViewHolder stored in its tag, and every field is set again on each bind
 * because rows are recycled. The news title line gets a new NewsDetailClickListener with the
 * current position on every bind, so a recycled row opens the right news item.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.bravoza.library.image.ImageLoader;

/**
 * 获取我的评论数据
 *
 */
@SuppressWarnings("deprecation")
class MyCommentsAdapter extends BaseAdapter {
	final C23_MyComments activity;
	private LayoutInflater inflater;

    @SuppressWarnings("deprecation")
	public MyCommentsAdapter(final C23_MyComments c23_MyComments) {
        this.activity = c23_MyComments;
		this.inflater = LayoutInflater.from(activity.hostActivity);
	}

	@Override
	public int getCount() {
		return activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyCommentViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_mycomment, parent, false);
			holder = new MyCommentViewHolder(this.activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.mycomment_textView_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.mycomment_textView_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.mycomment_textView_content);
			holder.actionView = (TextView) convertView.findViewById(R.id.mycomment_textView_action);
			holder.divider = convertView.findViewById(R.id.mycomment_view_divider);
			holder.imageView = (ImageView) convertView.findViewById(R.id.mycomment_imageView_name);
            holder.tagContainer = (LinearLayout) convertView.findViewById(R.id.tagContainer);
            convertView.setTag(holder);
		} else {
            holder = (MyCommentViewHolder) convertView.getTag();
        }

		// 评论时间
        try {
            // Only times longer than 10 characters are formatted; shorter ones, and any exception
            // from formatting, leave the label with its previous text.
            if (activity.comments.get(position).getAddTime().length() > 10) {
					holder.nameView.setText(TimeAgoUtils.formatTimeAgo(activity.comments.get(position).getAddTime()));
            }
        } catch (Exception e) {
			
		}

        holder.divider.setVisibility(View.GONE);
        // Every row shows the session user's nickname and head image, not an author stored on the
        // comment.
        holder.titleView.setText(activity.appSession.getUserInfo(activity.hostActivity).getNickName());

        ImageLoader.displayImage(activity.appSession.getUserInfo(activity.hostActivity).getHeadUrl(), holder.imageView,
                ImageLoader.STYLE_AVATAR, R.drawable.user_icon);

        // 新闻标题
        if (activity.comments.get(position).getNewsTitle() != null &&
                !activity.comments.get(position).getNewsTitle().equals("") &&
                !activity.comments.get(position).getNewsTitle().equals("null")) {
            // A title that is null, empty or the literal text "null" counts as absent and hides
            // the title line.
            holder.actionView.setText(activity.getResources().getString(R.string.comment_for) + activity.comments.get(position).getNewsTitle());
            convertView.findViewById(R.id.textView_lineTop).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.textView_lineTop).setVisibility(View.GONE);
        }

        // 跳转大标题
        holder.actionView.setOnClickListener(new NewsDetailClickListener(this, position));

        // 评论的内容
        holder.contentView.setText(activity.comments.get(position).getContent());

        // 评论的回复
        if (activity.comments.get(position).getReplies().size() > 0) {
            // The container is emptied before adding, so a recycled row never keeps old replies; a
            // comment with 2 replies ends with exactly 2 child views.
            holder.tagContainer.removeAllViews();
            for (int i = 0; i < activity.comments.get(position).getReplies().size(); i++) {
                holder.tagContainer.addView(activity.createCommentView(
                        activity.comments.get(position).getReplies().get(i)));
            }
        } else {
            holder.tagContainer.removeAllViews();
        }

        return convertView;

	}
}
