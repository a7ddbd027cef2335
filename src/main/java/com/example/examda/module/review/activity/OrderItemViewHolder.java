/*
 * Caches the views of one order row. They are looked up once when the row is inflated and kept as
 * the row's tag, so recycled rows skip findViewById.
 */
package com.example.examda.module.review.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderItemViewHolder {
    final MyOrdersAdapter adapter;
    /**
     * The adapter only toggles cancelView between visible and hidden, while payView and
     * commentView receive click listeners.
     */
    public View cancelView;
    public LinearLayout courseLayout;
    public View commentView;
    public View payView;
    public LinearLayout reviewLayout;
    /**
     * The whole row, found under error_prone_handler_linearlayout; the adapter puts the
     * payment-opening click on it.
     */
    public View rootView;
    public TextView statusView;
    public TextView titleView;

    public OrderItemViewHolder(MyOrdersAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.rootView = itemView.findViewById(R.id.error_prone_handler_linearlayout);
        this.titleView = (TextView) itemView.findViewById(R.id.order_item_view_holder_title_view);
        this.statusView = (TextView) itemView.findViewById(R.id.order_item_view_holder_status_view);
        this.courseLayout = (LinearLayout) itemView.findViewById(R.id.order_item_view_holder_course_layout);
        this.reviewLayout = (LinearLayout) itemView.findViewById(R.id.order_item_view_holder_review_layout);
        this.cancelView = itemView.findViewById(R.id.order_item_view_holder_cancel_view);
        this.payView = itemView.findViewById(R.id.order_item_view_holder_pay_view);
        this.commentView = itemView.findViewById(R.id.order_item_view_holder_comment_view);
    }
}
