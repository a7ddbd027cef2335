/*
 * Holds the views of one protocol list row, found once by id when the row is inflated, so
 * ProtocolListAdapter can rebind recycled rows without searching again. The adapter decides what
 * each view displays: for example, dateView receives the true name, statusView the user name and
 * countView the id card.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.example.examda.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    /**
     * Each lookup relies on the row layout holding a view of that id and type. A missing id leaves
     * the field null, and a different view type throws ClassCastException.
     */
    ProtocolViewHolder(ProtocolListAdapter adapter, View convertView) {
        this.adapter = adapter;
        this.titleView = (TextView) convertView.findViewById(R.id.protocol_view_holder_title_view);
        this.priceView = (TextView) convertView.findViewById(R.id.protocol_view_holder_price_view);
        this.dateView = (TextView) convertView.findViewById(R.id.protocol_view_holder_date_view);
        this.statusView = (TextView) convertView.findViewById(R.id.protocol_view_holder_status_view);
        this.countView = (TextView) convertView.findViewById(R.id.protocol_view_holder_count_view);
        this.statusView = (TextView) convertView.findViewById(R.id.protocol_view_holder_status_view);
        this.countView = (TextView) convertView.findViewById(R.id.protocol_view_holder_count_view);
        this.infoView = (TextView) convertView.findViewById(R.id.protocol_view_holder_info_view);
        this.subtitleView = (TextView) convertView.findViewById(R.id.protocol_view_holder_subtitle_view);
        this.descView = (TextView) convertView.findViewById(R.id.protocol_view_holder_desc_view);
        this.actionButton = (Button)  convertView.findViewById(R.id.protocol_view_holder_action_button);
        this.detailButton = (Button)  convertView.findViewById(R.id.protocol_view_holder_detail_button);
        this.tipLayout = (LinearLayout)  convertView.findViewById(R.id.protocol_view_holder_tip_layout);
    }
}
