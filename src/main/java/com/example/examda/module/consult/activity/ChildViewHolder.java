package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * Holder for a news child row, stored in the view tag when the row is inflated.
 */
class ChildViewHolder {
    final SpecialExpandAdapter adapter;
    public ImageView icon;
    public TextView dateView;
    public TextView tagView;
    public ImageView pictureView;
    public TypesetTextView summaryView;
    public TextView titleText;

    public ChildViewHolder(SpecialExpandAdapter specialExpandAdapter, View convertView) {
        this.adapter = specialExpandAdapter;
        this.icon = (ImageView) convertView.findViewById(2131427561);
        // The tag "no" means no image has been requested for this icon yet; the adapter puts the
        // path of the image it loads there.
        this.icon.setTag("no");
        this.titleText = (TextView) convertView.findViewById(2131427564);
        this.summaryView = (TypesetTextView) convertView.findViewById(2131427565);
        this.pictureView = (ImageView) convertView.findViewById(2131427567);
        this.dateView = (TextView) convertView.findViewById(2131427566);
        this.tagView = (TextView) convertView.findViewById(2131427568);
    }
}
