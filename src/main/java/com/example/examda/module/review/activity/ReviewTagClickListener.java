/*
 * Marks one review as the target of the comment menu. It records the review's id in the activity's
 * lastQuery, tags its content view "click", opens the menu anchored at that view passing 1, then
 * redraws the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.entitys.ReviewList;

class ReviewTagClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;
    private final ReviewList review;
    private final ReviewViewHolder holder;

    ReviewTagClickListener(ReviewListAdapter adapter, ReviewList review, ReviewViewHolder holder) {
        this.adapter = adapter;
        this.review = review;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.lastQuery = review.getId();
        holder.contentView.setTag("click");
        adapter.activity.showCommentMenu(1, holder.contentView);
        adapter.notifyDataSetChanged();
    }
}
