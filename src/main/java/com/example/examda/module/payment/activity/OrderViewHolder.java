package com.example.examda.module.payment.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder
{
    final OrderAdapter owner;

    public View detailRow;
    public View dividerView;
    public View payRow;
    public CheckBox selectCheckBox;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public TextView quantityText;
    public TextView statusText;
    public TextView amountText;
    public TextView discountText;
    public TextView remarkText;
    TextView payLabelText;
    public TextView feeText;
    public TextView totalText;
    public TextView noteText;
    public View headerView;
    public View footerView;
    public View bottomView;

    /**
     * Looks up every child view once, so it needs a layout that contains all of these ids. A
     * missing id leaves that field null.
     */
    public OrderViewHolder(OrderAdapter orderadapter, View view)
    {
        super();
        owner = orderadapter;
        // Views are found by raw resource ids. These ids must match the inflated row layout, or
        // the casts below fail.
        headerView = view.findViewById(2131429667);
        footerView = view.findViewById(2131429677);
        iconView = (ImageView)view.findViewById(2131429663);
        titleText = (TextView)view.findViewById(2131429664);
        subtitleText = (TextView)view.findViewById(2131429665);
        priceText = (TextView)view.findViewById(2131429666);
        quantityText = (TextView)view.findViewById(2131429668);
        statusText = (TextView)view.findViewById(2131429669);
        amountText = (TextView)view.findViewById(2131429670);
        discountText = (TextView)view.findViewById(2131429671);
        remarkText = (TextView)view.findViewById(2131429672);
        detailRow = view.findViewById(2131429673);
        dividerView = view.findViewById(2131429674);
        payRow = view.findViewById(2131429676);
        payLabelText = (TextView)view.findViewById(2131429675);
        bottomView = view.findViewById(2131429678);
        selectCheckBox = (CheckBox)view.findViewById(2131429682);
        feeText = (TextView)view.findViewById(2131429679);
        totalText = (TextView)view.findViewById(2131429680);
        noteText = (TextView)view.findViewById(2131429681);
    }
}
