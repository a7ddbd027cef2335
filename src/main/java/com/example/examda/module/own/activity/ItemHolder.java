/*
 * Holds the title, time, image and typeset content views of a news row; NewsListAdapter keeps it
 * as the SlideView's tag, so recycled rows skip the lookups.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

public class ItemHolder {
    final NewsListAdapter adapter;

    /**
     * Lookups run on the SlideView, which holds the inflated item layout as its content.
     */
    public ItemHolder(NewsListAdapter adapter, View view) {this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.tv_item_title);
        this.timeView = (TextView) view.findViewById(R.id.tv_item_time);
        this.imageView = (ImageView) view.findViewById(R.id.iv_item_image);
        this.contentView = (TypesetTextView) view.findViewById(R.id.tv_item_content);
    }

    public TextView titleView;
    ImageView imageView;
    TypesetTextView contentView;
    public TextView timeView;
}
