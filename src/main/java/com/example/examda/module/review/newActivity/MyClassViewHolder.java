/*
 * Holds the five views of one class row, looked up once when the row is inflated, so that
 * MyClassAdapter and TitleTouchListener can rebind them without repeated findViewById calls.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class MyClassViewHolder {
    final MyClassAdapter adapter;

    public MyClassViewHolder(MyClassAdapter adapter, View rootView) {
        this.adapter = adapter;
        // clickArea, not the whole row, receives the touch and click listeners.
        this.clickArea = rootView.findViewById(R.id.clickable_area);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.divider = rootView.findViewById(R.id.header_divider);
        this.nameText = (TextView) rootView.findViewById(R.id.name_text);
        this.statusIcon = (ImageView) rootView.findViewById(R.id.status_icon);
    }

    public View clickArea;
    public View progressBar;
    public View divider;
    public TextView nameText;
    public ImageView statusIcon;
}
