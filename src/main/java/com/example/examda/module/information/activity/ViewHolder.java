/*
 * Caches the subviews of one row_news_list row; they are looked up once when the adapter inflates
 * the row and reused each time the row is recycled. The fields cover both row kinds: news tags and
 * date, and the course labels and teacher name. clickArea receives the row's click listener.
 */
package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class  ViewHolder {
    final NewsListAdapter2 owner ;
    ViewHolder(NewsListAdapter2 owner, View convertView) {
        this.owner = owner ;
        coverImage = (ImageView) convertView.findViewById(R.id.image_cover);
        tagText = (TextView) convertView.findViewById(R.id.chapter);
        titleText = (TextView) convertView.findViewById(R.id.txt_newslist_item);
        dateText = (TextView) convertView.findViewById(R.id.txt_newslist_datetime);
        specialTag = (TextView) convertView.findViewById(R.id.special);
        topicTag = (TextView) convertView.findViewById(R.id.subject);
        hotTag = (TextView) convertView.findViewById(R.id.hot);
        indexTopTag = (TextView) convertView.findViewById(R.id.top);
        recommendTitle = (TextView) convertView.findViewById(R.id.label_recommend_course);
        teacherName = (TextView) convertView.findViewById(R.id.label_teacher_name);
        classLabel = (TextView) convertView.findViewById(R.id.classchild);
        clickArea = convertView.findViewById(R.id.li_news_content);
    }

    ImageView coverImage;
    TextView tagText;
    TextView titleText;
    TextView dateText;
    TextView specialTag;
    TextView topicTag;
    TextView hotTag;
    TextView indexTopTag;
    TextView recommendTitle;
    TextView teacherName;
    TextView classLabel;
    View clickArea;
}
