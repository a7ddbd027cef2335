/*
 * Opens a news row according to its specialFlag. Flag 1 opens the special topic screen with the
 * id, title, summary and picture path. Flag 2 opens the public web screen with the entity's
 * content as its url and type 3. Any other value recolors the row's title with previous_exam_color
 * and opens the news detail screen by id.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener implements View.OnClickListener {
    final NewsHomeFragment owner;
    private final NewsListEntity entity;
    private final TextView titleView;

    NewsItemClickListener(NewsHomeFragment owner, NewsListEntity entity, TextView titleView) {
        this.owner = owner;
        this.entity = entity;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (entity.getSpecialFlag() == 1) {
            Intent specialIntent = new Intent(owner.getActivity(), C18_Special.class);
            specialIntent.putExtra("id", entity.getId());
            specialIntent.putExtra("title", entity.getTitle());
            specialIntent.putExtra("summary", entity.getSummary());
            specialIntent.putExtra("picPath", entity.getPicPath());
            owner.startActivity(specialIntent);
        } else if (entity.getSpecialFlag() == 2) {
            Intent intent = new Intent(owner.getActivity(), O04_PublicWebActivity.class);
            intent.putExtra("title", entity.getTitle());
            // For this flag the content field carries the address the web screen loads.
            intent.putExtra("url", entity.getContent());
            intent.putExtra("type", 3);
            owner.startActivity(intent);

        } else {
            // Only the plain news branch recolors the title; the row's title view was supplied
            // when this listener was created.
            titleView.setTextColor(owner.getResources().getColor(R.color.previous_exam_color));
            Intent intent = new Intent(owner.getActivity(), IF02_NewsDetailActivity.class);
            intent.putExtra("id", entity.getId());
            owner.startActivity(intent);
        }
    }

}
