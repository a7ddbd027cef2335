/*
 * Handles a tap on a comment row's like area. If that comment is not yet digged and no digg is
 * pending, it records the row's views, its position and its comment id on the comments screen,
 * then sends request 4.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {

    CommentItemClickListener(CommentsAdapter adapter, int position, CommentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    final CommentsAdapter adapter;
    private final int position;
    private final CommentViewHolder holder;

    @Override
    public void onClick(View v) {
        if (!adapter.comments.comments.get(position).isDigg() && !adapter.comments.isPraised) {
            // Setting isPraised first blocks further likes until it is cleared again, which the
            // callback's onFailure does.
            adapter.comments.isPraised = true;
            adapter.comments.praiseView = holder.dateView;
            adapter.comments.praiseIcon = holder.iconView;
            adapter.comments.countView = holder.countView;
            adapter.comments.position = position;
            adapter.comments.replyText = adapter.comments.comments.get(position).getId();
            adapter.comments.networkManager.request(4, adapter.comments.callback);
        }
    }

}
