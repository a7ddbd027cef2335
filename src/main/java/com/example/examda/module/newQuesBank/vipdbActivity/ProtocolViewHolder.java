package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row's child views so getView binds without repeated lookups.
 */
class ProtocolViewHolder {
    final ProtocolListAdapter adapter;
    Button actionButton;
    Button detailButton;
    TextView countView;
    TextView dateView;
    TextView descView;
    TextView infoView;
    TextView priceView;
    TextView statusView;
    LinearLayout tipLayout;
    TextView subtitleView;
    TextView titleView;

    ProtocolViewHolder(ProtocolListAdapter adapter, View convertView) {
        this.adapter = adapter;
        this.titleView = (TextView) convertView.findViewById(2131430202);
        this.priceView = (TextView) convertView.findViewById(2131430203);
        this.dateView = (TextView) convertView.findViewById(2131430206);
        this.statusView = (TextView) convertView.findViewById(2131430207);
        this.countView = (TextView) convertView.findViewById(2131430208);
        // Looks up statusView and countView a second time with the same ids; the result equals the
        // first assignment.
        this.statusView = (TextView) convertView.findViewById(2131430207);
        this.countView = (TextView) convertView.findViewById(2131430208);
        this.infoView = (TextView) convertView.findViewById(2131430209);
        this.subtitleView = (TextView) convertView.findViewById(2131430210);
        this.descView = (TextView) convertView.findViewById(2131430211);
        // The view ids must match the row layout inflated by ProtocolListAdapter, otherwise the
        // fields stay null and binding throws.
        this.actionButton = (Button)  convertView.findViewById(2131430204);
        this.detailButton = (Button)  convertView.findViewById(2131430212);
        this.tipLayout = (LinearLayout)  convertView.findViewById(2131430205);
    }
}
