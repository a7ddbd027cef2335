/*
 * Caches the child views of one order row, so OrderAdapter can look them up once per inflated view
 * rather than on every bind. The constructor finds every field in the given row by id, and an id
 * missing from the inflated layout leaves that field null. The fields are public so the adapter
 * can set text and visibility directly; payLabelText alone is package-private.
 */
package com.example.examda.module.payment.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder
{
    /**
     * The adapter that created this holder.
     */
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
     * The row must already be inflated, because findViewById searches only this view and its
     * descendants.
     */
    public OrderViewHolder(OrderAdapter owner, View view)
    {
        super();
        this.owner = owner;
        headerView = view.findViewById(R.id.order_view_holder_header_view);
        footerView = view.findViewById(R.id.order_view_holder_footer_view);
        // The casts assume the layout declares these ids with matching widget types; a mismatch
        // throws ClassCastException while the holder is built.
        iconView = (ImageView)view.findViewById(R.id.order_view_holder_icon_view);
        titleText = (TextView)view.findViewById(R.id.order_view_holder_title_text);
        subtitleText = (TextView)view.findViewById(R.id.order_view_holder_subtitle_text);
        priceText = (TextView)view.findViewById(R.id.order_view_holder_price_text);
        quantityText = (TextView)view.findViewById(R.id.order_view_holder_quantity_text);
        statusText = (TextView)view.findViewById(R.id.order_view_holder_status_text);
        amountText = (TextView)view.findViewById(R.id.order_view_holder_amount_text);
        discountText = (TextView)view.findViewById(R.id.order_view_holder_discount_text);
        remarkText = (TextView)view.findViewById(R.id.order_view_holder_remark_text);
        detailRow = view.findViewById(R.id.order_view_holder_detail_row);
        dividerView = view.findViewById(R.id.order_view_holder_divider_view);
        payRow = view.findViewById(R.id.order_view_holder_pay_row);
        payLabelText = (TextView)view.findViewById(R.id.order_view_holder_pay_label_text);
        bottomView = view.findViewById(R.id.order_view_holder_bottom_view);
        selectCheckBox = (CheckBox)view.findViewById(R.id.order_view_holder_select_check_box);
        feeText = (TextView)view.findViewById(R.id.order_view_holder_fee_text);
        totalText = (TextView)view.findViewById(R.id.order_view_holder_total_text);
        noteText = (TextView)view.findViewById(R.id.order_view_holder_note_text);
    }
}
