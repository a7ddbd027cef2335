/*
 * Holds the child views of one paper row, looked up once in PaperListAdapter.getView and kept as
 * the row's tag for reuse.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
* 缓存试卷视图
* 
*/
class PaperViewHolder {
  View container;
  TextView titleView;
  TextView dateView;
  TextView scoreView;
  ImageView typeIcon;
  ImageView checkBox;
final PaperListAdapter adapter;

PaperViewHolder(PaperListAdapter adapter) {
	this.adapter = adapter;
}
}
