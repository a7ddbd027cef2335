/*
 * Handles a tap on a selectable red-packet row. It selects the row's item, which drops any other
 * selected item of the same type. It clears the screen's isLoading flag so check marks can show,
 * and resets the select-all icon to its normal image.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.entitys.Coupon;

class RedBagSelectListener implements View.OnClickListener {
    final RedBagAdapter adapter;
    private final Coupon item;

    RedBagSelectListener(RedBagAdapter adapter, Coupon item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(item);
        adapter.activity.isLoading = false;
        ImageView selectAll = (ImageView) adapter.activity.findViewById(R.id.image_select);
        selectAll.setImageResource(R.drawable.hongbao_normal);
    }
}
