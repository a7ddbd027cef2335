/*
 * Opens the news detail screen for the comment row it was bound to, passing that comment's news id
 * under the "id" key.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.activity.IF02_NewsDetailActivity;

/**
 * 点击跳转到新闻详情页面
 *
 */
class NewsDetailClickListener implements View.OnClickListener {

    final MyCommentsAdapter adapter;
    private final int position;

    NewsDetailClickListener(MyCommentsAdapter myCommentsAdapter, int position) {
        this.adapter = myCommentsAdapter;
		this.position = position;
	}

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.hostActivity, IF02_NewsDetailActivity.class);
        // The position is looked up in the current comments list at click time, so it must still
        // index the same row.
        intent.putExtra("id", adapter.activity.comments.get(position).getNewsId());
        adapter.activity.startActivity(intent);
    }
}
