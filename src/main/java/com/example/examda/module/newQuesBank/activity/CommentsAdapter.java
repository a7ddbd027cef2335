/*
 * Feeds the comment list held by NQ25_MoreComments into a list view and reuses rows through a
 * CommentViewHolder stored as the view tag. Each bind fills in the name, reply user, like icon,
 * digg count and text. It also attaches new click listeners that carry the current position,
 * because a recycled row may now show a different comment. The text view's tag carries a one-shot
 * "click" mark that CommentTextClickListener sets.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.NoteComment;

public class CommentsAdapter extends BaseAdapter {

    public CommentsAdapter(NQ25_MoreComments comments) {
        this.comments = comments;
    }

    final NQ25_MoreComments comments;

    @Override
    public int getCount() {
        // A null list, as before the first load, counts as empty.
        if (comments.comments != null)
            return comments.comments.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return comments.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        CommentViewHolder holder;
        if (convertView == null) {
            view = comments.hostActivity.getLayoutInflater().inflate(R.layout.listitem_comment, null);

            holder = new CommentViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.textTitle);
            holder.authorView = (TextView) view.findViewById(R.id.textAuthor);
            holder.countView = (TextView) view.findViewById(R.id.textCount);
            holder.dateView = (TextView) view.findViewById(R.id.textDate);
            holder.iconView = (ImageView) view.findViewById(R.id.imageIcon);
            holder.textView = (TextView) view.findViewById(R.id.textRemark);
            // The tag starts as "" so that the equals check in the bind below never meets a null
            // tag.
            holder.textView.setTag("");
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (CommentViewHolder) view.getTag();
        }
        NoteComment comment = null;
        // Guards against a position past the current list size; such a row is returned without
        // being rebound.
        if (position < comments.comments.size()) {
            comment = comments.comments.get(position);
        }
        if (comment != null) {
            // A "click" mark is used up here. The tag is reset, the row's text is copied to
            // editText for the copy action, and the row turns gray. Any later redraw, such as the
            // one on popup dismiss, paints it white again.
            if (holder.textView.getTag().equals("click")) {
                holder.textView.setTag("");
                comments.editText = holder.textView.getText().toString();
                holder.textView.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else {
                holder.textView.setBackgroundColor(comments.getResources().getColor(R.color.white));
            }
            holder.titleView.setText(comment.getNickName());
            holder.authorView.setText(comment.getReplyUserName());
            if (comment.isDigg()) {
                holder.iconView.setImageResource(R.drawable.button_like1);
            } else {
                holder.iconView.setImageResource(R.drawable.button_like0);
            }
            view.findViewById(R.id.base_replay_frame).setOnClickListener(
                    new CommentItemClickListener(this, position, holder));
            holder.countView.setText(comment.getDiggCount() + "");
            holder.textView.setText(comment.getContent());
            holder.textView.setOnClickListener(new CommentTextClickListener(this, holder, position));
        }

        return view;
    }

}
