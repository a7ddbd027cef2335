package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

/**
 * Opens a banner item according to specialFlag: 1 opens a topic page, 2 opens a web page using the
 * content as the URL, anything else opens the news detail.
 */
class  BannerClickListener implements View.OnClickListener {
    final NewsListFragment owner;
    private final NewsListEntity e;
    private final TextView itemT;
    BannerClickListener(NewsListFragment owner, NewsListEntity e, TextView itemT) {
        this.owner = owner;
        this.e = e;
        this.itemT = itemT;
    }

    @Override
    public void onClick(View v) {
        //走专题的逻辑
        if(e.getSpecialFlag() == 1){
            Intent intent = new Intent( owner.getActivity() , C18_Special.class);
            intent.putExtra("id", e.getId());
            intent.putExtra("title" , e.getTitle());
            intent.putExtra("summary" , e.getSummary());
            intent.putExtra("picPath" , e.getPicPath());
            owner.startActivity(intent);
        }else if(e.getSpecialFlag() == 2){

            Intent intent = new Intent(owner.getActivity(), O04_PublicWebActivity.class);
            intent.putExtra("title", e.getTitle());
            intent.putExtra("url", e.getContent());
            intent.putExtra("type", 3);
            owner.startActivity(intent);

        }else {
            // Only the plain news case changes the title colour; topics and web pages keep their
            // colour.
            itemT.setTextColor(owner.getResources().getColor(R.color.color_2));
            Intent intent = new Intent(owner.getActivity(), IF02_NewsDetailActivity.class);
            intent.putExtra("id", e.getId());
            owner.startActivity(intent);
        }
    }
}
