/*
 * Caches the views of one child row in the special page's expandable list. SpecialExpandAdapter
 * finds each view once when it inflates a row, keeps the holder as the row's tag and reuses it
 * when the row is recycled.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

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
        this.icon = (ImageView) convertView.findViewById(R.id.child_view_holder_icon);
        // The tag "no" means no image has been requested for this icon yet; the adapter puts the
        // path of the image it loads there.
        this.icon.setTag("no");
        this.titleText = (TextView) convertView.findViewById(R.id.child_view_holder_title_text);
        // The view under this id is cast to TypesetTextView, so the layout must declare that type
        // or construction throws ClassCastException.
        this.summaryView = (TypesetTextView) convertView.findViewById(R.id.child_view_holder_summary_view);
        this.pictureView = (ImageView) convertView.findViewById(R.id.child_view_holder_picture_view);
        this.dateView = (TextView) convertView.findViewById(R.id.child_view_holder_date_view);
        this.tagView = (TextView) convertView.findViewById(R.id.child_view_holder_tag_view);
    }
}
