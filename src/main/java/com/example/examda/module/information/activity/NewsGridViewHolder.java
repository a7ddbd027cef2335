/*
 * Caches the three image-and-title blocks of a grid row, so the adapter can refill a recycled row
 * without looking its views up again. The adapter fills slot n from the nth extra news item and
 * hides that block when the item is missing.
 */
package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class NewsGridViewHolder {

    final NewsListAdapter adapter;
    LinearLayout block1, block2, block3;
    TextView title1, title2, title3;
    ImageView image1, image2, image3;

    NewsGridViewHolder(NewsListAdapter adapter, View view) {
        this.adapter = adapter;
        image1 = (ImageView) view.findViewById(R.id.item_grid_news_img1);
        image2 = (ImageView) view.findViewById(R.id.item_grid_news_img2);
        image3 = (ImageView) view.findViewById(R.id.item_grid_news_img3);
        title1 = (TextView) view.findViewById(R.id.item_grid_news_title1);
        title2 = (TextView) view.findViewById(R.id.item_grid_news_title2);
        title3 = (TextView) view.findViewById(R.id.item_grid_news_title3);
        block1 = (LinearLayout) view.findViewById(R.id.layout_img_block1);
        block2 = (LinearLayout) view.findViewById(R.id.layout_img_block2);
        block3 = (LinearLayout) view.findViewById(R.id.layout_img_block3);
    }
}
