/*
 * Groups a row's horizontal scroll view, its inner container and the nested order holder. The
 * constructor leaves these fields null, and the caller assigns them.
 */
package com.example.examda.module.payment.activity;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollItemHolder {
    final OrderAdapter owner;
    HorizontalScrollView scrollView;
    LinearLayout container;
    OrderViewHolder itemHolder;

    public ScrollItemHolder(OrderAdapter owner) {
        super();
        this.owner = owner;
    }
}
