/*
 * Holds the ten child views of a hot-special row, each found once by id. HotSpecialAdapter keeps
 * the holder in the row's tag and rebinds a recycled row through it without further lookups.
 */
package com.example.examda.module.information.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NewsItemViewHolder2 {
    final HotSpecialAdapter adapter;
    /**
     * Receives a fresh NewsItemClickListener3 on each bind.
     */
    View clickArea;
    TextView dateText;
    TextView hotBadge;
    /**
     * The views work in pairs that follow the same flag: specialBadge and specialIcon track
     * getSpecialFlag, and videoBadge and videoIcon track getVideoTf.
     */
    TextView specialBadge;
    TextView specialIcon;
    ImageView thumbnail;
    TextView titleText;
    TextView topicBadge;
    TextView videoBadge;
    TextView videoIcon;

    NewsItemViewHolder2(HotSpecialAdapter hotSpecialAdapter, View convertView) {
        this.adapter = hotSpecialAdapter;
        this.thumbnail = (ImageView) convertView.findViewById(R.id.news_item_view_holder2_thumbnail);
        this.specialBadge = (TextView) convertView.findViewById(R.id.news_item_view_holder2_special_badge);
        this.titleText = (TextView) convertView.findViewById(R.id.news_item_view_holder2_title_text);
        this.dateText = (TextView) convertView.findViewById(R.id.news_item_view_holder2_date_text);
        this.specialIcon = (TextView) convertView.findViewById(R.id.news_item_view_holder2_special_icon);
        this.topicBadge = (TextView) convertView.findViewById(R.id.news_item_view_holder2_topic_badge);
        this.hotBadge = (TextView) convertView.findViewById(R.id.news_item_view_holder2_hot_badge);
        this.videoBadge = (TextView) convertView.findViewById(R.id.news_item_view_holder2_video_badge);
        this.videoIcon = (TextView) convertView.findViewById(R.id.news_item_view_holder2_video_icon);
        this.clickArea = convertView.findViewById(R.id.news_item_view_holder2_click_area);
    }
}
