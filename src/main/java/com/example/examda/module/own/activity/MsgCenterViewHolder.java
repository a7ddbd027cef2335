/*
 * Caches the four views of one message center row so that MsgCenterAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

public class MsgCenterViewHolder {
    public TextView contentText;
    final MsgCenterAdapter adapter;
    public ImageView statusIcon;
    public ImageView typeIcon;
    public TextView typeLabel;

    public MsgCenterViewHolder(MsgCenterAdapter msgCenterAdapter, View v) {
        adapter = msgCenterAdapter;
        typeLabel = (TextView) v.findViewById(R.id.type_label);
        contentText = (TextView) v.findViewById(R.id.content_text);
        // statusIcon carries the unread marker or arrow, and typeIcon the icon for the message's
        // pageNo.
        statusIcon = (ImageView) v.findViewById(R.id.status_icon);
        typeIcon = (ImageView) v.findViewById(R.id.type_icon);
    }
}
