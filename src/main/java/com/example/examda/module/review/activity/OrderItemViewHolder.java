package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one order row's views. It is stored as the row's tag so that getView can reuse it.
 */
class OrderItemViewHolder {
    final MyOrdersAdapter adapter;
    public View cancelView;
    public LinearLayout courseLayout;
    public View commentView;
    public View payView;
    public LinearLayout reviewLayout;
    public View rootView;
    public TextView statusView;
    public TextView titleView;

    public OrderItemViewHolder(MyOrdersAdapter adapter, View itemView) {
        this.adapter = adapter;
        // rootView takes the click for the whole row. The other views hold the title, status,
        // products, activities and the action buttons.
        this.rootView = itemView.findViewById(2131427719);
        this.titleView = (TextView) itemView.findViewById(2131429917);
        this.statusView = (TextView) itemView.findViewById(2131429918);
        this.courseLayout = (LinearLayout) itemView.findViewById(2131429919);
        this.reviewLayout = (LinearLayout) itemView.findViewById(2131429920);
        this.cancelView = itemView.findViewById(2131429921);
        this.payView = itemView.findViewById(2131429922);
        this.commentView = itemView.findViewById(2131429923);
    }
}
