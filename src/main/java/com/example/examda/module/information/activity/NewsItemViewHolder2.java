package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one hot-special row for HotSpecialAdapter; each field is null when the
 * inflated layout lacks that id.
 */
class NewsItemViewHolder2 {
    final HotSpecialAdapter adapter;
    View clickArea;
    TextView dateText;
    TextView hotBadge;
    TextView specialBadge;
    TextView specialIcon;
    ImageView thumbnail;
    TextView titleText;
    TextView topicBadge;
    TextView videoBadge;
    TextView videoIcon;

    NewsItemViewHolder2(HotSpecialAdapter hotSpecialAdapter, View convertView) {
        this.adapter = hotSpecialAdapter;
        this.thumbnail = (ImageView) convertView.findViewById(2131428177);
        this.specialBadge = (TextView) convertView.findViewById(2131428245);
        this.titleText = (TextView) convertView.findViewById(2131428246);
        this.dateText = (TextView) convertView.findViewById(2131428248);
        this.specialIcon = (TextView) convertView.findViewById(2131428252);
        this.topicBadge = (TextView) convertView.findViewById(2131428249);
        this.hotBadge = (TextView) convertView.findViewById(2131428251);
        this.videoBadge = (TextView) convertView.findViewById(2131428254);
        this.videoIcon = (TextView) convertView.findViewById(2131428253);
        this.clickArea = convertView.findViewById(2131428244);
    }
}
