/*
 * Holds the views of one review row, found once when the row is inflated, so ReviewListAdapter2
 * and its click listeners can reach them without further lookups. The three selectable text views
 * start with an empty tag, which the adapter compares against "click" on each bind.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class ReviewViewHolder2 {
    public ImageView avatarView;
    public TextView nicknameView;
    public TextView contentView;
    public TextView dateView;
    public TextView diggCountView;
    // R.id.icon_dig
    public ImageView diggIcon;
    /**
     * A TextView whose visibility the adapter toggles according to the first reply's toNickName.
     */
    public TextView firstReplyNickLayout;
    public TextView firstReplyNickView;
    public TextView firstReplyToView;
    public TextView firstReplyView;
    public TextView secondReplyNickLayout;
    public TextView secondReplyNickView;
    public TextView secondReplyToView;
    public TextView secondReplyView;
    public TextView extraView;
    public TextView moreRepliesView;
    // R.id.firstReplyLayout
    public LinearLayout firstReplyLayout;
    // R.id.secondReplyLayout
    public LinearLayout secondReplyLayout;
    // R.id.dig_view
    public LinearLayout contentDiggLayout;
    // R.id.dig_view_reply_one
    public LinearLayout firstReplyDiggLayout;
    // R.id.dig_view_reply_two
    public LinearLayout secondReplyDiggLayout;
    final ReviewListAdapter2 adapter;

    /**
     * Every findViewById lookup depends on the item layout's ids; a missing id leaves the field
     * null, and the adapter's later calls on it would throw.
     */
    public ReviewViewHolder2(ReviewListAdapter2 adapter, View view) {
        this.adapter = adapter;
        contentView = (TextView) view.findViewById(R.id.content);
        // Tags must be set to "" before the first bind, because getView calls getTag().equals(...)
        // and a null tag would throw NullPointerException.
        contentView.setTag("");
        firstReplyView = (TextView) view.findViewById(R.id.firstReplyView);
        firstReplyView.setTag("");
        secondReplyView = (TextView) view.findViewById(R.id.secondReplyView);
        secondReplyView.setTag("");
        secondReplyToView = (TextView) view
                .findViewById(R.id.secondReplyToView);

        avatarView = (ImageView) view.findViewById(R.id.avatarView);
        firstReplyToView = (TextView) view.findViewById(R.id.firstReplyToView);
        nicknameView = (TextView) view.findViewById(R.id.nicknameView);

        firstReplyNickView = (TextView) view
                .findViewById(R.id.firstReplyNickView);
        secondReplyNickView = (TextView) view
                .findViewById(R.id.secondReplyNickView);

        // These three areas are the click targets for liking the answer, its first reply and its
        // second reply.
        contentDiggLayout = (LinearLayout) view.findViewById(R.id.dig_view);
        firstReplyDiggLayout = (LinearLayout) view
                .findViewById(R.id.dig_view_reply_one);
        secondReplyDiggLayout = (LinearLayout) view
                .findViewById(R.id.dig_view_reply_two);

        diggCountView = (TextView) view.findViewById(R.id.digCountView);
        extraView = (TextView) view.findViewById(R.id.extraView);
        diggIcon = (ImageView) view.findViewById(R.id.icon_dig);
        firstReplyLayout = (LinearLayout) view
                .findViewById(R.id.firstReplyLayout);
        secondReplyLayout = (LinearLayout) view
                .findViewById(R.id.secondReplyLayout);
        dateView = (TextView) view.findViewById(R.id.dateView);
        moreRepliesView = (TextView) view.findViewById(R.id.moreRepliesView);

        // Both nick views are cast to TextView, so the layout ids must refer to TextView widgets,
        // or the cast fails with ClassCastException.
        firstReplyNickLayout = (TextView) view
                .findViewById(R.id.firstReplyNickLayout);
        secondReplyNickLayout = (TextView) view
                .findViewById(R.id.secondReplyNickLayout);

    }

}
