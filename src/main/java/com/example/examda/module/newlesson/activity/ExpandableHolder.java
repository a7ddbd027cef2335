/*
 * Holds the views of one swipeable row in AuditionListAdapter. Only the adapter is set at
 * construction; the other fields stay null until assigned.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ExpandableHolder {
  View itemView;
  HorizontalScrollView scrollView;
  LinearLayout contentLayout;
  LessonDetailHolder holder;
  final AuditionListAdapter adapter;

  public ExpandableHolder(AuditionListAdapter adapter) {
    this.adapter = adapter;
  }
}
