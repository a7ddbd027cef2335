/*
 * Marks an answer's second reply as selected. It records the answer's position, holder and id,
 * tags the reply view with "click" and redraws, so the adapter highlights the view and copies its
 * text into keyword.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.entitys.AnswerList;

class SecondReplyClickListener implements View.OnClickListener {
    final ReviewListAdapter2 adapter;
    private final ReviewViewHolder2 holder;
    private final int position;
    private final AnswerList item;

    SecondReplyClickListener(ReviewListAdapter2 adapter, ReviewViewHolder2 holder, int position, AnswerList item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.secondReplyView.setTag("click");
        adapter.activity.position = position;
        adapter.activity.itemHolder = holder;
        adapter.activity.selectedTag = item.getId();
        // sortType takes the second reply's id, or the empty string when fewer than two replies
        // exist.
        adapter.activity.sortType = item.getReivews().size() > 1 ? item
                .getReivews().get(1).getId() : "";
        adapter.activity.markSelected(holder.secondReplyView);
        adapter.notifyDataSetChanged();
    }
}
