/*
 * Caches every view of a normal news row that the adapter fills or toggles, so recycled rows skip
 * the lookups. The adapter uses this one row for both plain news and the recommended course,
 * switching between them only through the text and visibility it sets on these fields.
 */
package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class NewsItemViewHolder {

    final NewsListAdapter adapter;
    TextView titleText, specialText, reviewCountText, dateText, hotTag, indexTopTag, topicTag, teacherText, topBadge, bottomLabel;
    ImageView coverImage;
    View clickArea;

    NewsItemViewHolder(NewsListAdapter adapter, View view) {
        this.adapter = adapter;
        coverImage = (ImageView) view.findViewById(R.id.item_news_cover);
        topBadge = (TextView) view.findViewById(R.id.item_news_top);
        titleText = (TextView) view.findViewById(R.id.item_news_title);
        dateText = (TextView) view.findViewById(R.id.item_news_date);
        specialText = (TextView) view.findViewById(R.id.item_special_label);
        topicTag = (TextView) view.findViewById(R.id.item_topic_tag);
        hotTag = (TextView) view.findViewById(R.id.item_hot_tag);
        indexTopTag = (TextView) view.findViewById(R.id.item_indexTop_tag);
        bottomLabel = (TextView) view.findViewById(R.id.item_news_label);
        teacherText = (TextView) view.findViewById(R.id.item_news_teacher);
        reviewCountText = (TextView) view.findViewById(R.id.item_news_review_count);
        // Clicks are attached to this inner layout, not to the whole row view.
        clickArea = view.findViewById(R.id.item_news_layout);
    }
}
