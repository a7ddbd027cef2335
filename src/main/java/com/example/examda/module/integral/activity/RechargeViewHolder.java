/*
 * Holds the icon and five text views of one recharge grid cell, found once per inflated cell, so
 * RechargeAdapter only fills and styles them.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

//充值项目
class RechargeViewHolder {
    final RechargeAdapter adapter;
    public ImageView icon;
    /**
     * RechargeAdapter only colors subtitle and never sets its text.
     */
    public TextView title,subtitle,price,originalPrice,count;

    public RechargeViewHolder(RechargeAdapter adapter,View v)
    {
        this.adapter = adapter;
        icon = (ImageView)v.findViewById(R.id.re_icon);
        title = (TextView)v.findViewById(R.id.re_title);
        subtitle = (TextView)v.findViewById(R.id.re_subtitle);
        price = (TextView)v.findViewById(R.id.re_price);
        originalPrice = (TextView)v.findViewById(R.id.re_origin_price);
        count = (TextView)v.findViewById(R.id.re_count);
    }
}
