/*
 * Caches the child views of one comment row, each found once by id in the constructor, for
 * CommentListAdapter and its listeners. LikeClickListener and HideLikeRunnable use contentText and
 * likeCountText for the like count and its short effect. ReplyClickListener2 uses replyText as the
 * anchor for the reply popup.
 */
package com.example.examda.module.information.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
    final CommentListAdapter adapter;
    TextView answerCountText;
    View actionPanel;
    ImageView avatarImage;
    View bottomDivider;
    /**
     * LikeClickListener reads this text as the like counter. It holds either the
     * like_click_listener_text string or a decimal number that the listener increments.
     */
    TextView contentText;
    View divider;
    ImageView extraImage;
    TextView extraText;
    View footerPanel;
    LinearLayout replyLayout;
    /**
     * LikeClickListener makes this visible and animates it on a like, and HideLikeRunnable sets it
     * to GONE again 1000 ms later.
     */
    TextView likeCountText;
    TextView nameText;
    /**
     * ReplyClickListener2 tags this view with "click" and anchors the comment popup to it.
     */
    TextView replyText;
    TextView scoreText;
    TextView statusText;
    LinearLayout tagLayout;
    TextView timeText;
    TextView viewCountText;

    /**
     * The views are found by id inside convertView only. An id that the inflated layout lacks
     * leaves its field null, and a widget of a different type throws ClassCastException at the
     * cast.
     */
    CommentViewHolder(CommentListAdapter commentListAdapter, View convertView) {
        this.adapter = commentListAdapter;
        this.avatarImage = (ImageView) convertView.findViewById(R.id.comment_view_holder_avatar_image);
        this.nameText = (TextView) convertView.findViewById(R.id.comment_view_holder_name_text);
        this.timeText = (TextView) convertView.findViewById(R.id.comment_view_holder_time_text);
        this.contentText = (TextView) convertView.findViewById(R.id.comment_view_holder_content_text);
        this.answerCountText = (TextView) convertView.findViewById(R.id.comment_view_holder_answer_count_text);
        this.viewCountText = (TextView) convertView.findViewById(R.id.comment_view_holder_view_count_text);
        this.likeCountText = (TextView) convertView.findViewById(R.id.answer_view_holder_date_text);
        this.scoreText = (TextView) convertView.findViewById(R.id.comment_view_holder_score_text);
        this.statusText = (TextView) convertView.findViewById(R.id.comment_view_holder_status_text);
        this.tagLayout = (LinearLayout) convertView.findViewById(R.id.comment_view_holder_tag_layout);
        this.replyText = (TextView) convertView.findViewById(R.id.comment_view_holder_reply_text);
        this.divider = convertView.findViewById(R.id.comment_view_holder_divider);
        this.actionPanel = convertView.findViewById(R.id.comment_view_holder_action_panel);
        this.footerPanel = convertView.findViewById(R.id.comment_view_holder_footer_panel);
        this.replyLayout = (LinearLayout) convertView.findViewById(R.id.comment_view_holder_reply_layout);
        this.bottomDivider = convertView.findViewById(R.id.comment_view_holder_bottom_divider);
        this.extraText = (TextView) convertView.findViewById(R.id.comment_view_holder_extra_text);
        this.extraImage = (ImageView) convertView.findViewById(R.id.comment_view_holder_extra_image);
    }
}
