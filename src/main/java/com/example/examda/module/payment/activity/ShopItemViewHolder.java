package com.example.examda.module.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder that caches the child views of one shop row. The ids must exist in layout 2130903446.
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

    public ShopItemViewHolder(ShopListAdapter shoplistadapter, View view)
    {
        super();
        owner = shoplistadapter;
        headerView = view.findViewById(2131429658);
        coverImage = (ImageView)view.findViewById(2131429663);
        tagView = (TextView)view.findViewById(2131429664);
        labelText = (TextView)view.findViewById(2131429665);
        nameText = (TextView)view.findViewById(2131429666);
        teacherText = (TextView)view.findViewById(2131429668);
        courseNumText = (TextView)view.findViewById(2131429669);
        priceText = (TextView)view.findViewById(2131429670);
        spacerText = (TextView)view.findViewById(2131429671);
        oldPriceText = (TextView)view.findViewById(2131429672);
        bottomView = view.findViewById(2131429673);
    }
}
