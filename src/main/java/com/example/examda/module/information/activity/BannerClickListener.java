/*
 * Opens the target of one row on a banner page, choosing the screen by the entry's special flag.
 * Flag 1 opens the special screen with id, title, summary and picture path. Flag 2 opens the web
 * screen with the entry's content as its url and type 3. Any other value opens the news detail
 * with only the id.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class  BannerClickListener implements View.OnClickListener {
    final NewsListFragment owner;
    private final NewsListEntity news;
    private final TextView itemT;
    BannerClickListener(NewsListFragment owner, NewsListEntity news, TextView itemT) {
        this.owner = owner;
        this.news = news;
        this.itemT = itemT;
    }

    @Override
    public void onClick(View v) {
        //走专题的逻辑
        if(news.getSpecialFlag() == 1){
            Intent intent = new Intent( owner.getActivity() , C18_Special.class);
            intent.putExtra("id", news.getId());
            intent.putExtra("title" , news.getTitle());
            intent.putExtra("summary" , news.getSummary());
            intent.putExtra("picPath" , news.getPicPath());
            owner.startActivity(intent);
        }else if(news.getSpecialFlag() == 2){

            Intent intent = new Intent(owner.getActivity(), O04_PublicWebActivity.class);
            intent.putExtra("title", news.getTitle());
            intent.putExtra("url", news.getContent());
            intent.putExtra("type", 3);
            owner.startActivity(intent);

        }else {
            // Recolors the title to mark the row as opened; banner rows are not rebound, so the
            // color stays until showBanner rebuilds the pages.
            itemT.setTextColor(owner.getResources().getColor(R.color.color_2));
            Intent intent = new Intent(owner.getActivity(), IF02_NewsDetailActivity.class);
            intent.putExtra("id", news.getId());
            owner.startActivity(intent);
        }
    }
}
