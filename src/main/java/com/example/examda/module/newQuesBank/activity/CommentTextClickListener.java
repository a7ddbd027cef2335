/*
 * Reacts to a tap on a comment's text by marking the row, recording which comment was picked and
 * opening the item menu. The menu's flag is set by whether the comment is the user's own note.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CommentTextClickListener implements View.OnClickListener {

    CommentTextClickListener(CommentsAdapter adapter, CommentViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    final CommentsAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;

    @Override
    public void onClick(View v) {
        // The "click" tag makes CommentsAdapter.getView highlight this row and copy its text into
        // editText on the redraw that notifyDataSetChanged below triggers.
        holder.textView.setTag("click");
        adapter.comments.position = position;
        adapter.comments.replyText = adapter.comments.comments.get(position).getId();
        if (adapter.comments.comments.get(position).isMyNotes()) {
            // For the user's own notes, avatarUrl gets the reply user name; otherwise it gets the
            // nickname. The add-note requests later send this value.
            adapter.comments.avatarUrl = adapter.comments.comments.get(position).getReplyUserName();
            adapter.comments.showItemMenu(holder.textView, true);
        } else {
            adapter.comments.avatarUrl = adapter.comments.comments.get(position).getNickName();
            adapter.comments.praiseView = holder.dateView;
            adapter.comments.praiseIcon = holder.iconView;
            adapter.comments.countView = holder.countView;
            adapter.comments.showItemMenu(holder.textView, false);
        }
        adapter.notifyDataSetChanged();
    }
}
