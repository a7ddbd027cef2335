/*
 * Opens the news detail screen for the first grid slot's item through the adapter's shared helper;
 * the item is fixed when the row is bound.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.example.examda.module.information.entitys.NewsListEntity;

class NewsSlot1ClickListener implements View.OnClickListener {

    final NewsListAdapter adapter;
    private final NewsListEntity entity;

    NewsSlot1ClickListener(NewsListAdapter adapter, NewsListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        adapter.openNewsDetail(entity);
    }
}
