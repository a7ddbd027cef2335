/*
 * Looks up the child views of one inflated answer row by id, once, in the constructor. It keeps
 * them in package-visible fields, together with the adapter that created the holder, so code that
 * rebinds the row can reach every widget directly.
 */
package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class AnswerHeaderHolder {
    ImageView avatarImage;
    TextView nameText;
    ImageView badgeImage;
    TextView timeText;
    TextView replyCountText;
    LinearLayout headerLayout;
    LinearLayout subCommentLayout;
    TextView contentText;
    View divider;
    LinearLayout replyLayout;
    TextView praiseText;
    TextView praiseHintText;
    TextView praiseAnimView;
    View bottomDivider;
    TextView subNameText;
    TextView replyText;
    TextView subMoreText;
    TextView moreText;
    /**
     * Set once by the constructor and never reassigned.
     */
    final AnswerCommentAdapter owner;

    /**
     * The view must come from a layout that holds all of these ids. A missing id leaves that field
     * null, because findViewById returns null when nothing matches. A view of another widget type
     * fails its cast with a ClassCastException.
     */
    AnswerHeaderHolder(AnswerCommentAdapter adapter, View view) {
        this.owner = adapter;
        this.avatarImage = (ImageView) view.findViewById(R.id.iv_answer_avatar);
        this.badgeImage = (ImageView) view.findViewById(R.id.iv_answer_badge);
        this.nameText = (TextView) view.findViewById(R.id.tv_answer_name);
        this.contentText = (TextView) view.findViewById(R.id.tv_reply_content);
        this.timeText = (TextView) view.findViewById(R.id.tv_answer_time);
        this.replyCountText = (TextView) view.findViewById(R.id.tv_answer_comments);
        this.praiseText = (TextView) view.findViewById(R.id.tv_answer_good);
        this.praiseHintText = (TextView) view.findViewById(R.id.tv_answer_good_hint);
        this.praiseAnimView = (TextView) view.findViewById(R.id.tv_answer_good_anim);
        this.subNameText = (TextView) view.findViewById(R.id.tv_reply_name);
        this.replyText = (TextView) view.findViewById(R.id.tv_reply_text);
        this.subMoreText = (TextView) view.findViewById(R.id.tv_sub_more);
        this.moreText = (TextView) view.findViewById(R.id.tv_answer_more);
        this.subCommentLayout = (LinearLayout) view.findViewById(R.id.ll_reply_child);
        this.headerLayout = (LinearLayout) view.findViewById(R.id.ll_answer);
        this.replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply_button);
        // divider and bottomDivider are plain Views, so unlike the other fields they need no cast.
        this.divider = view.findViewById(R.id.line_others);
        this.bottomDivider = view.findViewById(R.id.line_2);
    }
}
