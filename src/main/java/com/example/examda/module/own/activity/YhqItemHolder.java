/*
 * Caches the five text views of one coupon row, which YhqAdapter fills in when the row is
 * inflated.
 */
package com.example.examda.module.own.activity;

import android.widget.TextView;

class YhqItemHolder {
    TextView idText;
    TextView nameText;
    TextView amountText;
    TextView statusText;
    TextView dateText;
    final YhqAdapter adapter;

    YhqItemHolder(YhqAdapter adapter) {
        this.adapter = adapter;
    }
}
