package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one answer row so that getView can skip repeated findViewById lookups.
 */
class AnswerViewHolder {
    final CommentListAdapter adapter;
    ImageView avatarImage;
    LinearLayout actionLayout;
    View bottomPanel;
    TextView contentText;
    TextView dateText;
    View divider;
    View footerPanel;
    ImageButton likeButton;
    TextView likeCountText;
    TextView nameText;
    TextView ratingText;
    TextView replyCountText;
    View replyPanel;
    TextView statusText;
    TextView tagText;
    TextView timeText;

    /**
     * Every lookup is made against convertView; an id missing from the inflated layout leaves its
     * field null, and the cast fails if the view type does not match.
     */
    AnswerViewHolder(CommentListAdapter commentListAdapter, View convertView) {
        this.adapter = commentListAdapter;
        this.avatarImage = (ImageView) convertView.findViewById(2131428275);
        this.nameText = (TextView) convertView.findViewById(2131428276);
        this.timeText = (TextView) convertView.findViewById(2131428277);
        this.contentText = (TextView) convertView.findViewById(2131428282);
        this.likeCountText = (TextView) convertView.findViewById(2131428281);
        this.replyCountText = (TextView) convertView.findViewById(2131428285);
        this.ratingText = (TextView) convertView.findViewById(2131428286);
        this.tagText = (TextView) convertView.findViewById(2131428288);
        this.dateText = (TextView) convertView.findViewById(2131428289);
        this.statusText = (TextView) convertView.findViewById(2131428290);
        this.actionLayout = (LinearLayout) convertView.findViewById(2131428279);
        this.likeButton = (ImageButton) convertView.findViewById(2131428283);
        this.divider = convertView.findViewById(2131428278);
        this.replyPanel = convertView.findViewById(2131428294);
        this.footerPanel = convertView.findViewById(2131428292);
        this.bottomPanel = convertView.findViewById(2131428293);
    }
}
