/*
 * Hides a comment row's likeCountText when run. LikeClickListener posts it 1000 ms after showing
 * that view, so the like effect vanishes after one second.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class HideLikeRunnable implements Runnable {
    final LikeClickListener clickListener;
    private final CommentViewHolder holder;

    HideLikeRunnable(LikeClickListener likeClickListener, CommentViewHolder commentViewHolder) {
        this.clickListener = likeClickListener;
        this.holder = commentViewHolder;
    }

    public void run() {
        this.holder.likeCountText.setVisibility(View.GONE);
    }
}
