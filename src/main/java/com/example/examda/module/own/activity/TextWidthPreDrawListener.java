/*
 * Measures a row's limit text just before it is drawn and records whether it fits. An item at
 * status -1 gets 1 when the text fits and 2 when it overflows. The adapter then redraws, so
 * getView takes the matching branch.
 */
package com.example.examda.module.own.activity;

import android.view.ViewTreeObserver;

import com.example.examda.entitys.Coupon;

class TextWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final RedBagAdapter adapter;
    private final RedBagViewHolder holder;
    private final Coupon item;

    TextWidthPreDrawListener(RedBagAdapter adapter, RedBagViewHolder holder, Coupon item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself on its first call, so the measurement runs only once for
        // this binding.
        holder.hintText.getViewTreeObserver().removeOnPreDrawListener(this);
        int width = holder.hintText.getMeasuredWidth();
        // 文字超出宽度时可展开(2)，否则不可展开(1)
        if (adapter.isTextTruncated(holder.hintText, width)) {
            item.setStatus(2);
        } else {
            item.setStatus(1);
        }
        adapter.notifyDataSetChanged();
        // Returning true lets the current frame go on drawing.
        return true;
    }
}
