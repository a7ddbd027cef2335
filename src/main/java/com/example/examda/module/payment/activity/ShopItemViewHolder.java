/*
 * ShopListAdapter builds one of these when it inflates a new row and keeps it as the row's tag, so
 * reused rows skip the id lookups. Most views are found through ids named for the order row
 * holder. The field names here, not the ids, show what each view holds in this row.
 */
package com.example.examda.module.payment.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder that caches the child views of one shop row. The ids must exist in layout cart_adapter_extra.
 */
class ShopItemViewHolder
{
    final ShopListAdapter owner;

    public View bottomView;
    public View headerView;
    public ImageView coverImage;
    public TextView courseNumText;
    public TextView labelText;
    public TextView nameText;
    public TextView oldPriceText;
    public TextView priceText;
    public TextView spacerText;
    public TextView tagView;
    public TextView teacherText;

    public ShopItemViewHolder(ShopListAdapter owner, View view)
    {
        super();
        this.owner = owner;
        // Only the header has an id of its own; every other view shares an id with the order row.
        headerView = view.findViewById(R.id.shop_item_view_holder_header_view);
        // The mapping is shifted against OrderViewHolder. For example, the id that is titleText
        // there is tagView here, and the id that is priceText there is nameText here.
        coverImage = (ImageView)view.findViewById(R.id.order_view_holder_icon_view);
        tagView = (TextView)view.findViewById(R.id.order_view_holder_title_text);
        labelText = (TextView)view.findViewById(R.id.order_view_holder_subtitle_text);
        nameText = (TextView)view.findViewById(R.id.order_view_holder_price_text);
        teacherText = (TextView)view.findViewById(R.id.order_view_holder_quantity_text);
        courseNumText = (TextView)view.findViewById(R.id.order_view_holder_status_text);
        priceText = (TextView)view.findViewById(R.id.order_view_holder_amount_text);
        spacerText = (TextView)view.findViewById(R.id.order_view_holder_discount_text);
        oldPriceText = (TextView)view.findViewById(R.id.order_view_holder_remark_text);
        bottomView = view.findViewById(R.id.order_view_holder_detail_row);
    }
}
