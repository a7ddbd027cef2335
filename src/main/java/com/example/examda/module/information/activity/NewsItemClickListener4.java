/*
 * Opens the target of one news row in the main list; owner is the adapter and owner.owner is the
 * fragment. The special flag picks the screen: 1 opens the special screen, 2 opens the web screen
 * with the content as url and type 3, and any other value opens the news detail. Unlike the banner
 * row listener, the detail screen here also gets title, summary and picture path.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener4 implements View.OnClickListener{
    final NewsListAdapter2 owner;
    private final NewsListEntity news;
    private final TextView titleView;
    NewsItemClickListener4(NewsListAdapter2 owner, NewsListEntity news, TextView titleView) {
        this.owner = owner;
        this.news = news;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {

        //走专题的逻辑
        if(news.getSpecialFlag() == 1){
            Intent intent = new Intent(owner.owner.getActivity(), C18_Special.class);
            intent.putExtra("id", news.getId());
            intent.putExtra("title" , news.getTitle());
            intent.putExtra("summary" , news.getSummary());
            intent.putExtra("picPath" , news.getPicPath());
            owner.owner.startActivity(intent);
        }else if(news.getSpecialFlag() == 2){
            Intent intent = new Intent(owner.owner.getActivity(), O04_PublicWebActivity.class);
            intent.putExtra("title", news.getTitle());
            intent.putExtra("url", news.getContent());
            intent.putExtra("type", 3);
            owner.owner.startActivity(intent);
        } else {
            // This color lasts only until the row is bound again, because getView resets every
            // news title to color_6.
            titleView.setTextColor(owner.owner.getResources().getColor(R.color.color_2));
            Intent intent = new Intent(owner.owner.getActivity(), IF02_NewsDetailActivity.class);
            intent.putExtra("id", news.getId());
            intent.putExtra("title" ,news .getTitle());
            intent.putExtra("summary" ,news .getSummary());
            intent.putExtra("picPath" ,news .getPicPath());
            owner.owner.startActivity(intent);
        }
    }
}
