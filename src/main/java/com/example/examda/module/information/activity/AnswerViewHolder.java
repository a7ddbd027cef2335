/*
 * Looks up the sixteen child views of an answer row once, by resource id, and keeps them in fields
 * along with the CommentListAdapter passed in. Callers then set text, images and visibility
 * through these fields instead of searching the view tree on every bind.
 */
package com.example.examda.module.information.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AnswerViewHolder {
    /**
     * Set once in the constructor and final, so a holder stays tied to the adapter it was built
     * with.
     */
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
     * Each cast assumes the layout declares that id with the matching widget type; a wrong type
     * throws ClassCastException here. An id that is not found in convertView leaves its field
     * null, so the failure shows up only when that field is used.
     */
    AnswerViewHolder(CommentListAdapter commentListAdapter, View convertView) {
        this.adapter = commentListAdapter;
        this.avatarImage = (ImageView) convertView.findViewById(R.id.answer_view_holder_avatar_image);
        this.nameText = (TextView) convertView.findViewById(R.id.answer_view_holder_name_text);
        this.timeText = (TextView) convertView.findViewById(R.id.answer_view_holder_time_text);
        this.contentText = (TextView) convertView.findViewById(R.id.answer_view_holder_content_text);
        this.likeCountText = (TextView) convertView.findViewById(R.id.answer_view_holder_like_count_text);
        this.replyCountText = (TextView) convertView.findViewById(R.id.answer_view_holder_reply_count_text);
        this.ratingText = (TextView) convertView.findViewById(R.id.answer_view_holder_rating_text);
        this.tagText = (TextView) convertView.findViewById(R.id.answer_view_holder_tag_text);
        this.dateText = (TextView) convertView.findViewById(R.id.answer_view_holder_date_text);
        this.statusText = (TextView) convertView.findViewById(R.id.answer_view_holder_status_text);
        this.actionLayout = (LinearLayout) convertView.findViewById(R.id.answer_view_holder_action_layout);
        this.likeButton = (ImageButton) convertView.findViewById(R.id.answer_view_holder_like_button);
        this.divider = convertView.findViewById(R.id.answer_view_holder_divider);
        this.replyPanel = convertView.findViewById(R.id.answer_view_holder_reply_panel);
        this.footerPanel = convertView.findViewById(R.id.answer_view_holder_footer_panel);
        this.bottomPanel = convertView.findViewById(R.id.answer_view_holder_bottom_panel);
    }
}
