/*
 * Handles a tap on a comment's like control. A comment whose id is already in the owner's params
 * map gets a toast instead. Otherwise the id is recorded, the counter in contentText goes up by
 * one, likeCountText plays loadAnimation and is hidden again after one second, and loadComments is
 * called with the comment id.
 */
package com.example.examda.module.information.activity;

import android.os.Handler;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;

class LikeClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    private final CommentModelEntity entity;
    private final CommentViewHolder holder;

    LikeClickListener(CommentListAdapter commentListAdapter, CommentModelEntity commentModelEntity, CommentViewHolder commentViewHolder) {
        this.adapter = commentListAdapter;
        this.entity = commentModelEntity;
        this.holder = commentViewHolder;
    }

    public void onClick(View v) {
        // params serves as the set of liked ids. The id is put before any UI change, so a second
        // tap during the animation is refused.
        if (this.adapter.owner.params.containsKey(this.entity.getId())) {
            ToastUtil.showToast(this.adapter.owner.hostActivity, this.adapter.owner.getString(R.string.common_toast_2));
            return;
        }
        this.adapter.owner.params.put(this.entity.getId(), Integer.valueOf(1));
        String text = this.holder.contentText.getText().toString();
        // The placeholder string counts as zero, so the first like shows "1". Any other text must
        // parse as an int, for example "7" becomes "8", and non-numeric text throws
        // NumberFormatException.
        if (text.equals(this.adapter.owner.getString(R.string.like_click_listener_text))) {
            this.holder.contentText.setText("1");
        } else {
            this.holder.contentText.setText(String.valueOf(Integer.parseInt(text) + 1));
        }
        this.adapter.notifyDataSetChanged();
        this.holder.likeCountText.setVisibility(View.VISIBLE);
        this.holder.likeCountText.startAnimation(this.adapter.owner.loadAnimation);
        // new Handler() binds to the calling thread's looper, which is the main thread inside a
        // click callback, so the runnable may touch the view.
        new Handler().postDelayed(new HideLikeRunnable(this, this.holder), 1000);
        this.adapter.owner.loadComments(this.entity.getId());
    }
}
