/*
 * Routes a tap on a news row to a screen chosen by the message's specialFlag. A value of 1 opens
 * the special-topic screen with its share data, and 2 opens the in-app web page with the message
 * link. A value of 0, or any other value, opens news detail. The intent is started from the
 * adapter's owning activity.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.entitys.Message2;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;

class ItemClickListener implements OnClickListener {
    final NewsListAdapter adapter;

    private final Message2 entity;

    ItemClickListener(NewsListAdapter adapter, Message2 entity) {this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Every branch assigns it, so a non-null intent is always started.
        Intent intent;
        // 启动新闻详情界面
        if (entity.getSpecialFlag() == 1) {
            // 专题
            intent = new Intent(adapter.outer.hostActivity, C18_Special.class);
            intent.putExtra("id", entity.getTypeId()); // 模块ID
            intent.putExtra("title", entity.getTitle());// 标题
            intent.putExtra("summary", entity.getDescription());// 分享摘要
            intent.putExtra("picPath", entity.getImgUrl());// 分享的图片路径
        } else if (entity.getSpecialFlag() == 0) {
            intent = new Intent(adapter.outer.hostActivity, IF02_NewsDetailActivity.class);
            intent.putExtra("id", entity.getTypeId());
            // The 0 branch and the fallback both pass type 1 with the same id.
            intent.putExtra("type", 1);
        } else if (entity.getSpecialFlag() == 2) {
            // 网页
            intent = new Intent(adapter.outer.hostActivity, O04_PublicWebActivity.class);
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("url", entity.getLink());
            // PublicWebChromeClient checks for type 3 when the page finishes loading, and only
            // then adds its bar button.
            intent.putExtra("type", 3);
        } else {
            // Unknown flags act exactly like 0.
            intent = new Intent(adapter.outer.hostActivity, IF02_NewsDetailActivity.class);
            intent.putExtra("id", entity.getTypeId());
            intent.putExtra("type", 1);
        }

        adapter.outer.startActivity(intent);
    }
}
