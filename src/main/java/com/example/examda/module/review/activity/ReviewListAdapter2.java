/*
 * Binds the activity's answers list to review rows, each with an answer, up to two inline replies
 * and a link to further replies. Row state lives in a ReviewViewHolder2 kept in the view tag, and
 * fresh click listeners are attached on every bind. Selection works through view tags: a click
 * listener tags a text view "click" and calls notifyDataSetChanged. The next bind then grays that
 * view, copies its text into activity.keyword for the copy action, and clears the tag.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.AnswerList;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.bravoza.library.image.ImageLoader;

class ReviewListAdapter2 extends BaseAdapter {
    final R07_CourseEvaluationActivity activity;

    ReviewListAdapter2(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.answers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return activity.answers.get(position);
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReviewViewHolder2 holder = null;
        if (convertView == null) {
            // New rows inflate the item layout, store their holder in the tag and switch to
            // software layer rendering. Any exception from setLayerType is swallowed, so the row
            // is still returned.
            convertView = activity.hostActivity.getLayoutInflater().inflate(R.layout.review_list_adapter2_item, null);
            holder = new ReviewViewHolder2(this, convertView);
            convertView.setTag(holder);
            try {
                convertView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
            }
        } else
            holder = (ReviewViewHolder2) convertView.getTag();
        final AnswerList item = activity.answers.get(position);
        // 显示昵称
        holder.nicknameView.setText(PushUtils.abbreviate(item.getNickName()));

        // 显示内容
        holder.contentView.setText(item.getContent());
        // 显示头像
        ImageLoader.loadImage(item.getAvatar(), holder.avatarView, ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.ico_course_head));
        // 显示发布时间
        holder.dateView.setText(TimeAgoUtils.formatTimeAgo(item.getDate()));
        // 显示点赞次数
        holder.diggCountView.setText(item.getAgree() + "");
        // 是否点赞图标
        if (item.getIfDigg() == 1) {
            // An ifDigg of 1 means already liked; any other value shows the plain praise icon.
            holder.diggIcon.setImageResource(R.drawable.icon_praise_on);
        } else {
            holder.diggIcon.setImageResource(R.drawable.icon_praise);
        }
        // 回复1
        // 回复数量大于0
        // 评论条数大于0
        if (item.getReviewCount() > 0 && item.getReivews().size() > 0) {
            // A reply shows only when both reviewCount and the reviews list say it exists, so a
            // count larger than the list cannot index past the list's end.
            holder.firstReplyLayout.setVisibility(View.VISIBLE);
            holder.firstReplyView.setText(item.getReivews().get(0).getContent());
            // 是否@过
            holder.firstReplyToView.setText(item.getReivews().get(0)
                    .getToNickName());
            // 如果@过显示@昵称，没有@，显示空
            if (item.getReivews().get(0).getToNickName().equals("")
                    || item.getReivews().get(0).getToNickName().equals("null")) {
                // A toNickName that is empty or the string "null" hides the nick view. Otherwise
                // the nick view shows the answer's own nickname, not the reply target.
                holder.firstReplyNickLayout.setVisibility(View.GONE);
                holder.firstReplyNickView.setText("");
            } else {
                holder.firstReplyNickLayout.setVisibility(View.VISIBLE);
                holder.firstReplyNickView.setText(item.getNickName());
            }
        } else
            holder.firstReplyLayout.setVisibility(View.GONE);

        // 回复2
        // 回复数量大于1
        // 评论条数大于1
        if (item.getReviewCount() > 1 && item.getReivews().size() > 1) {
            // The same rule applies to the second reply: reviewCount above 1 and at least two
            // entries in the list.
            holder.secondReplyLayout.setVisibility(View.VISIBLE);
            holder.secondReplyView.setText(item.getReivews().get(1).getContent());
            // 是否@过
            holder.secondReplyToView.setText(item.getReivews().get(1)
                    .getToNickName());
            // 如果@过显示@昵称，没有@，显示空
            if (item.getReivews().get(1).getToNickName().equals("")
                    || item.getReivews().get(1).getToNickName().equals("null")) {
                holder.secondReplyNickLayout.setVisibility(View.GONE);
                holder.secondReplyNickView.setText("");
            } else {
                holder.secondReplyNickLayout.setVisibility(View.VISIBLE);
                holder.secondReplyNickView.setText(item.getNickName());
            }
        } else
            holder.secondReplyLayout.setVisibility(View.GONE);
        // 回复3
        // 回复大于2
        // 评论大于2
        if (item.getReviewCount() > 2) {
            // Two replies are shown inline, so the link counts the rest; a reviewCount of 5 gives
            // "更多3条回复".
            holder.moreRepliesView.setVisibility(View.VISIBLE);
            holder.moreRepliesView.setText("更多" + (item.getReviewCount() - 2)
                    + "条回复");
        } else
            holder.moreRepliesView.setVisibility(View.GONE);

        // 如果选中，背景置为灰色
        if (holder.contentView.getTag().equals("click")) {
            // The "click" tag is cleared as soon as it is used, so the gray highlight lasts only
            // until the next redraw of this row view. getTag() is never null here because the
            // holder sets it to "" first.
            holder.contentView.setTag("");
            activity.keyword = holder.contentView.getText().toString();
            holder.contentView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else
            holder.contentView
                    .setBackgroundColor(activity.getResources().getColor(R.color.common_bg_2));
        if (holder.firstReplyView.getTag().equals("click")) {
            holder.firstReplyView.setTag("");
            // If more than one view is tagged, keyword ends up with the last one checked, in the
            // order content, first reply, second reply.
            activity.keyword = holder.firstReplyView.getText().toString();
            holder.firstReplyView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else
            holder.firstReplyView.setBackgroundColor(activity.getResources()
                    .getColor(R.color.common_bg_2));
        if (holder.secondReplyView.getTag().equals("click")) {
            holder.secondReplyView.setTag("");
            activity.keyword = holder.secondReplyView.getText().toString();
            holder.secondReplyView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else
            holder.secondReplyView.setBackgroundColor(activity.getResources()
                    .getColor(R.color.common_bg_2));
        // 点击评论文本,标记为选中
        holder.contentView.setOnClickListener(new ContentClickListener(this, holder, position, item));
        // 点击回复一,标记为选中
        holder.firstReplyView.setOnClickListener(new FirstReplyClickListener(this, holder, position, item));
        // 点击回复二,标记为选中
        holder.secondReplyView.setOnClickListener(new SecondReplyClickListener(this, holder, position, item));
        // 点击点赞评论,点赞评论
        holder.contentDiggLayout.setOnClickListener(new ContentDiggClickListener(this, item, position, holder));
        // 点赞第一个回复,点赞回复1
        holder.firstReplyDiggLayout.setOnClickListener(new FirstReplyDiggClickListener(this, item, position, holder));
        // 点赞第二个回复,点赞回复2
        holder.secondReplyDiggLayout.setOnClickListener(new SecondReplyDiggClickListener(this, item, position, holder));
        // 点击更多评论,进入全部回复界面
        holder.moreRepliesView.setOnClickListener(new MoreRepliesClickListener(this, item));
        // The listeners hold this bind's holder, position and item, so they are replaced on each
        // call rather than reused from a recycled row.
        return convertView;
    }

}
