/*
 * Caches a list row's child views so AnswerListAdapter3.getView looks them up once per inflated
 * row; the holder is stored as the row view's tag.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
  final AnswerListAdapter3 adapter;
  RelativeLayout container;
  RelativeLayout emptyLayout;
  RelativeLayout textLayout;
  ImageButton deleteButton;
  TextView text;
  ImageView icon;

  ViewHolder(AnswerListAdapter3 adapter) {
    this.adapter = adapter;
  }
}
