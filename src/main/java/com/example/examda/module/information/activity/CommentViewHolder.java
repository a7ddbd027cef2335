package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one comment row; its likeCountText and contentText are the views that
 * LikeClickListener updates.
 */
class CommentViewHolder {
    final CommentListAdapter adapter;
    TextView answerCountText;
    View actionPanel;
    ImageView avatarImage;
    View bottomDivider;
    TextView contentText;
    View divider;
    ImageView extraImage;
    TextView extraText;
    View footerPanel;
    LinearLayout replyLayout;
    TextView likeCountText;
    TextView nameText;
    TextView replyText;
    TextView scoreText;
    TextView statusText;
    LinearLayout tagLayout;
    TextView timeText;
    TextView viewCountText;

    /**
     * Each cast assumes the view with that id has the given widget type; an absent id leaves the
     * field null.
     */
    CommentViewHolder(CommentListAdapter commentListAdapter, View convertView) {
        this.adapter = commentListAdapter;
        this.avatarImage = (ImageView) convertView.findViewById(2131428296);
        this.nameText = (TextView) convertView.findViewById(2131428297);
        this.timeText = (TextView) convertView.findViewById(2131428298);
        this.contentText = (TextView) convertView.findViewById(2131428299);
        this.answerCountText = (TextView) convertView.findViewById(2131428317);
        this.viewCountText = (TextView) convertView.findViewById(2131428318);
        this.likeCountText = (TextView) convertView.findViewById(2131428289);
        this.scoreText = (TextView) convertView.findViewById(2131428320);
        this.statusText = (TextView) convertView.findViewById(2131428319);
        this.tagLayout = (LinearLayout) convertView.findViewById(2131428302);
        this.replyText = (TextView) convertView.findViewById(2131428300);
        this.divider = convertView.findViewById(2131428301);
        this.actionPanel = convertView.findViewById(2131428305);
        this.footerPanel = convertView.findViewById(2131428303);
        this.replyLayout = (LinearLayout) convertView.findViewById(2131428295);
        this.bottomDivider = convertView.findViewById(2131428130);
        this.extraText = (TextView) convertView.findViewById(2131428132);
        this.extraImage = (ImageView) convertView.findViewById(2131428131);
    }
}
