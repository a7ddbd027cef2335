/*
 * Starts deleting one message. It stores the message id in the activity's keyword field and the
 * row position in totalCount, then sends request type 4. NewsRequestCallback uses that type to
 * call deleteMessages and, on success, to remove the row at that index.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.entitys.Message2;

class ItemDeleteClickListener implements OnClickListener {
    final NewsListAdapter adapter;
    private final int position;
    private final Message2 entity;

    ItemDeleteClickListener(NewsListAdapter adapter, Message2 entity, int position) {this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.outer.keyword = entity.getId();
        adapter.outer.totalCount = position;
        adapter.outer.networkManager.request(4, adapter.outer.requestListener);
    }

}
