/*
 * Caches the indicator view and title text of one edition child row, so the adapter can rebind a
 * recycled row without looking its views up again.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder2 {
    final EditionExpandableAdapter adapter;
    public View indicatorView;
    public TextView titleView;
    public ChildViewHolder2(EditionExpandableAdapter adapter,View convertView) {
        this.adapter=adapter;
        indicatorView = convertView.findViewById(R.id.view_indecator);
        titleView = (TextView) convertView.findViewById(R.id.txt_group_title);
    }
}
