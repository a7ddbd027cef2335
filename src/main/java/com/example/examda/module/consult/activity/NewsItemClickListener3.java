/*
 * Handles a tap on a child row of the special page's expandable list. It marks the news as read
 * and records its id so the row redraws in the hint colour, then opens a screen chosen by
 * specialFlag.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener3 implements View.OnClickListener {
    final SpecialExpandAdapter adapter;
    private final CourseInfo item;

    NewsItemClickListener3(SpecialExpandAdapter specialExpandAdapter, CourseInfo courseInfo) {
        this.adapter = specialExpandAdapter;
        this.item = courseInfo;
    }

    @Override
    public void onClick(View v) {
        new ConsultRequest(this.adapter.context).markRead(this.item.getId());
        // selectedIds is the activity's items list that SpecialPageHandler passes in; the check
        // keeps each id in it only once.
        if (!this.adapter.selectedIds.contains(this.item.getId())) {
            this.adapter.selectedIds.add(this.item.getId());
        }
        this.adapter.notifyDataSetChanged();
        Intent intent;
        // specialFlag 0 opens the news detail and 2 opens the web page built from the content; any
        // other value only marks the item read.
        if (this.item.getSpecialFlag() == 0) {
            intent = new Intent(this.adapter.context, IF02_NewsDetailActivity.class);
            intent.putExtra("id", this.item.getId());
            intent.putExtra("title", this.item.getTitle());
            intent.putExtra("summary", this.item.getSummary());
            intent.putExtra("picPath", this.item.getPicPath());
            this.adapter.context.startActivity(intent);
        } else if (this.item.getSpecialFlag() == 2) {
            intent = new Intent(this.adapter.context, O04_PublicWebActivity.class);
            intent.putExtra("title", this.item.getTitle());
            intent.putExtra("url", this.item.getContent());
            intent.putExtra("type", 3);
            this.adapter.context.startActivity(intent);
        }
    }
}
