/*
 * Caches the count text of the coupon list's header row for YhqAdapter.
 */
package com.example.examda.module.own.activity;

import android.widget.TextView;

class YhqHeaderHolder {
    TextView headerText;
    final YhqAdapter adapter;
    YhqHeaderHolder(YhqAdapter adapter) {
        this.adapter = adapter;
    }
}
