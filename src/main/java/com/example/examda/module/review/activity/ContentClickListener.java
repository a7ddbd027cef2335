/*
 * Marks an answer's main text as selected when tapped. It records the row's position, holder and
 * id on the activity, tags the text view with "click" and redraws, so the adapter then highlights
 * the view and copies its text into keyword.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.entitys.AnswerList;

class ContentClickListener implements View.OnClickListener {
    private final ReviewViewHolder2 holder;
    private final int position;
    private final AnswerList item;
    final ReviewListAdapter2 adapter;

    ContentClickListener(ReviewListAdapter2 adapter, ReviewViewHolder2 holder, int position, AnswerList item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.contentView.setTag("click");
        adapter.activity.position = position;
        adapter.activity.itemHolder = holder;
        adapter.activity.selectedTag = item.getId();
        // sortType also receives the answer id, the same value as selectedTag.
        adapter.activity.sortType = item.getId();
        adapter.activity.markSelected(holder.contentView);
        adapter.notifyDataSetChanged();
    }
}
