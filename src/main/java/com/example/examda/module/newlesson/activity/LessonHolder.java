/*
 * Holds the title view and the item_content child of a simpler lesson row for AuditionListAdapter;
 * both are found by id in the row view passed in.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class LessonHolder {
  public TextView titleView;
  public View itemView;
  final AuditionListAdapter adapter;

  public LessonHolder(AuditionListAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.itemView = itemView.findViewById(R.id.item_content);
    titleView = (TextView) itemView.findViewById(R.id.item_nl09_titletv);
  }
}
