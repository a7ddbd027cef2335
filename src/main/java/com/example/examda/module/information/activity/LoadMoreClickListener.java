/*
 * A tap reaches the activity's checkLoginAndComment through the adapter's owner. No page of
 * comments is requested here.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener{
    final CommentListAdapter adapter;

    LoadMoreClickListener(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        this.adapter.owner.checkLoginAndComment();
    }
}
