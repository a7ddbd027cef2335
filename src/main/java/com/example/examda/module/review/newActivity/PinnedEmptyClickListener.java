/*
 * Click listener that does nothing. PinnedReviewAdapter sets it on each group row's click area, so
 * taps there are taken and have no effect.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

/**
 * Group 点击事件，不做任何处理
 */
class PinnedEmptyClickListener implements View.OnClickListener {

    final PinnedReviewAdapter adapter;

    /**
     * 构造函数
     */
    PinnedEmptyClickListener(PinnedReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
