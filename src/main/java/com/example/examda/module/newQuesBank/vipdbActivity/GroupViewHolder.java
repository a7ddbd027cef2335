/*
 * Holds the views of one knowledge-stat group row, found once when the row is inflated and stored
 * in its tag so that KnowledgeStatAdapter can rebind recycled rows without new lookups. The
 * adapter sets the vip icon, the vip badge and the three forecast views from the payment flag, vip
 * type and expansion state. It puts click listeners on the container, arrow, title and chapter web
 * link.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder {
    final KnowledgeStatAdapter adapter;

    public ImageView arrowView;
    public TextView titleView;
    public TextView countView;
    public TextView rateView;
    ProgressBar progressBar;
    TextView progressText;
    ImageView vipIconView;
    View forecastLabel;
    View forecastDetail;
    View vipBadge;
    View forecastBadge;
    /**
     * Info container; its click goes through onGroupClick, like the arrow and the title.
     */
    View toggleView;
    /**
     * Link whose click opens the chapter's full forecast page.
     */
    View chapterWebView;

    public GroupViewHolder(KnowledgeStatAdapter adapter, View view) {
        this.adapter = adapter;
        arrowView = (ImageView) view.findViewById(R.id.group_open_icon);
        titleView = (TextView) view.findViewById(R.id.knowledge_forecast_item_name);
        countView = (TextView) view.findViewById(R.id.group_knowledge_forecast_score);
        rateView = (TextView) view.findViewById(R.id.group_knowledge_forecast_rate);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_metro);
        progressText = (TextView) view.findViewById(R.id.pb_metro_text);
        vipIconView = (ImageView) view.findViewById(R.id.knowledge_forecast_vip_icon);
        forecastLabel = view.findViewById(R.id.study_forecast);
        forecastDetail = view.findViewById(R.id.knowledge_forecast_item_detail);
        vipBadge = view.findViewById(R.id.tv_knowledge_vip);
        forecastBadge = view.findViewById(R.id.tv_knowledge_forecast);
        toggleView = view.findViewById(R.id.group_info_container);
        chapterWebView = view.findViewById(R.id.knowledge_chapter_web);
    }
}
