package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

/**
 * Same routing as BannerClickListener for list rows; for the detail page it also passes the title,
 * summary and picture path.
 */
class NewsItemClickListener4 implements View.OnClickListener{
    final NewsListAdapter2 owner;
    private final NewsListEntity e;
    private final TextView titleView;
    NewsItemClickListener4(NewsListAdapter2 owner, NewsListEntity e, TextView titleView) {
        this.owner = owner;
        this.e = e;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {

        //走专题的逻辑
        if(e.getSpecialFlag() == 1){
            Intent intent = new Intent(owner.owner.getActivity(), C18_Special.class);
            intent.putExtra("id", e.getId());
            intent.putExtra("title" , e.getTitle());
            intent.putExtra("summary" , e.getSummary());
            intent.putExtra("picPath" , e.getPicPath());
            owner.owner.startActivity(intent);
        }else if(e.getSpecialFlag() == 2){
            Intent intent = new Intent(owner.owner.getActivity(), O04_PublicWebActivity.class);
            intent.putExtra("title", e.getTitle());
            intent.putExtra("url", e.getContent());
            intent.putExtra("type", 3);
            owner.owner.startActivity(intent);
        } else {
            // Changes the colour of the bound title view; the adapter resets it when the row is
            // bound again.
            titleView.setTextColor(owner.owner.getResources().getColor(R.color.color_2));
            Intent intent = new Intent(owner.owner.getActivity(), IF02_NewsDetailActivity.class);
            intent.putExtra("id", e.getId());
            intent.putExtra("title" ,e .getTitle());
            intent.putExtra("summary" ,e .getSummary());
            intent.putExtra("picPath" ,e .getPicPath());
            owner.owner.startActivity(intent);
        }
    }
}
