/*
 * Looks up the views of one lesson row by id once, when constructed, and keeps them in public
 * fields for AuditionListAdapter to fill.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class LessonDetailHolder {
  public TextView titleText;
  public TextView subtitleText;
  public TextView tagText;
  public TextView priceText;
  public TextView countText;
  public TextView statusText;
  public ImageView coverImage;
  public View buttonView;
  public View itemView;
  final AuditionListAdapter adapter;

  public LessonDetailHolder(AuditionListAdapter adapter, View view) {
    this.adapter = adapter;
    // itemView is the item_content child, not the row root passed in. All lookups use that root,
    // and an id missing from the layout leaves its field null.
    itemView = view.findViewById(R.id.item_content);
    coverImage = (ImageView) view.findViewById(R.id.item_nl06_img);
    titleText = (TextView) view.findViewById(R.id.item_nl06_name);
    subtitleText = (TextView) view.findViewById(R.id.item_nl06_object);
    priceText = (TextView) view.findViewById(R.id.item_nl06_price);
    tagText = (TextView) view.findViewById(R.id.item_nl06_type);
    countText = (TextView) view.findViewById(R.id.item_nl06_num);
    statusText = (TextView) view.findViewById(R.id.item_nl06_isbuystatustv);
    buttonView = view.findViewById(R.id.item_nl06_buylayout);
  }
}
