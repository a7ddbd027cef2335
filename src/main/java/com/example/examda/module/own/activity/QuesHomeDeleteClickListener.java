/*
 * Deletes one question message. It stores the entry's id in home.keyword and its list position in
 * home.totalCount, then sends request type 4. The callback deletes by keyword and, on success,
 * removes the item at totalCount.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.entitys.Message2;

class QuesHomeDeleteClickListener implements View.OnClickListener {
    final QuesHomeAdapter adapter;
    private final Message2 entity;
    private final int position;

    QuesHomeDeleteClickListener(QuesHomeAdapter quesHomeAdapter, Message2 entity, int position) {
        adapter = quesHomeAdapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.home.keyword = entity.getId();
        // totalCount is used here to carry the row index.
        adapter.home.totalCount = position;
        adapter.home.networkManager.request(4, adapter.home.requestListener);
    }
}
