/*
 * Toggles one item's limit text: a tap at status 2 gives 3, and a tap at any other status gives 2.
 * The adapter redraw then swaps the visible hint view and the toggle icon.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.entitys.Coupon;

class ToggleStateClickListener implements View.OnClickListener {
    final RedBagAdapter adapter;
    private final Coupon item;

    ToggleStateClickListener(RedBagAdapter adapter, Coupon item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 在收起(2)与展开(3)之间切换
        if (item.getStatus() == 2) {
            item.setStatus(3);
        } else {
            item.setStatus(2);
        }
        adapter.notifyDataSetChanged();
    }
}
