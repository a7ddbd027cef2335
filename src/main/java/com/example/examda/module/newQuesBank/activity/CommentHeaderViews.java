/*
 * Holds the header and footer widgets of a QuesListAdapter view and has no behaviour of its own;
 * each field stays null until it is assigned elsewhere in this package.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommentHeaderViews {

    public CommentHeaderViews(QuesListAdapter adapter) {
        this.owner = adapter;
    }

    final QuesListAdapter owner;

    LinearLayout headerLayout;
    TextView titleView;
    TextView contentView;
    TextView rankView;
    TextView scoreView;
    TextView timeView;
    TextView countView;
    ImageView likeIcon;
    ImageView dislikeIcon;
    ImageView shareIcon;
    RelativeLayout ratingLayout;

    LinearLayout footerLayout;
}
