/*
 * Opens the screen that fits one news row, chosen by the entity's special flag. A flag of 1 opens
 * the special topic screen, 2 opens a web page whose address is the entity's content, and any
 * other value opens the news detail screen. The row's title view is captured at bind time, so it
 * can be greyed on tap.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener2 implements View.OnClickListener {

    final NewsListAdapter adapter;
    private final NewsListEntity entity;
    private final TextView titleView;

    NewsItemClickListener2(NewsListAdapter adapter, NewsListEntity entity, TextView titleView) {
        this.adapter = adapter;
        this.entity = entity;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        if (entity.getSpecialFlag() == 1) {
            Intent intent = new Intent(adapter.adapterOwner.getActivity(), C18_Special.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("summary", entity.getSummary());
            intent.putExtra("picPath", entity.getPicPath());
            adapter.adapterOwner.startActivity(intent);
        } else if (entity.getSpecialFlag() == 2) {
            Intent intent = new Intent(adapter.adapterOwner.getActivity(), O04_PublicWebActivity.class);
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("url", entity.getContent());
            intent.putExtra("type", 3);
            adapter.adapterOwner.startActivity(intent);
        } else {
            // Only plain news is greyed to show it has been read; the adapter resets the colour on
            // every bind, so the grey lasts only until the row is bound again.
            titleView.setTextColor(adapter.adapterOwner.getResources().getColor(R.color.common_text_hint));
            Intent intent = new Intent(adapter.adapterOwner.getActivity(), IF02_NewsDetailActivity.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("summary", entity.getSummary());
            intent.putExtra("picPath", entity.getPicPath());
            adapter.adapterOwner.startActivity(intent);
        }
    }
}
