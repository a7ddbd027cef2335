/*
 * Opens the screen that matches a hot-special row's getSpecialFlag value. A value of 1 goes to
 * C18_Special, and 2 opens getContent as a URL in O04_PublicWebActivity. Any other value marks the
 * item read, greys its title and opens IF02_NewsDetailActivity. Every start goes through the
 * adapter's activity.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener3 implements View.OnClickListener {
    final HotSpecialAdapter adapter;
    private final NewsListEntity entity;
    private final TextView titleView;

    NewsItemClickListener3(HotSpecialAdapter hotSpecialAdapter, NewsListEntity newsListEntity, TextView textView) {
        this.adapter = hotSpecialAdapter;
        this.entity = newsListEntity;
        this.titleView = textView;
    }

    public void onClick(View v) {
        Intent intent;
        if (this.entity.getSpecialFlag() == 1) {
            intent = new Intent(this.adapter.activity.hostActivity, C18_Special.class);
            intent.putExtra("id", this.entity.getId());
            intent.putExtra("title", this.entity.getTitle());
            intent.putExtra("summary", this.entity.getSummary());
            intent.putExtra("picPath", this.entity.getPicPath());
            this.adapter.activity.startActivity(intent);
        } else if (this.entity.getSpecialFlag() == 2) {
            intent = new Intent(this.adapter.activity.hostActivity, O04_PublicWebActivity.class);
            intent.putExtra("title", this.entity.getTitle());
            // For flag 2 the content field carries the URL, and type 3 is the same value
            // NewsDetailWebViewClient passes to this activity.
            intent.putExtra("url", this.entity.getContent());
            intent.putExtra("type", 3);
            this.adapter.activity.startActivity(intent);
        } else {
            // Only plain news items are marked read through ConsultRequest and have their title
            // set to common_text_hint. Special and web items keep their title colour.
            new ConsultRequest(this.adapter.activity.hostActivity).markRead(this.entity.getId());
            this.titleView.setTextColor(this.adapter.activity.getResources().getColor(R.color.common_text_hint));
            intent = new Intent(this.adapter.activity.hostActivity, IF02_NewsDetailActivity.class);
            intent.putExtra("id", this.entity.getId());
            intent.putExtra("title", this.entity.getTitle());
            intent.putExtra("summary", this.entity.getSummary());
            intent.putExtra("picPath", this.entity.getPicPath());
            this.adapter.activity.startActivity(intent);
        }
    }
}
