/*
 * Passes an index chosen through OnIndexSelectedListener to IF02_NewsDetailActivity.loadPage,
 * together with the activity's current content field.
 */
package com.example.examda.module.information.activity;

import com.example.examda.module.information.view.OnIndexSelectedListener;

class NewsDetailItemSelectListener implements OnIndexSelectedListener {
    final IF02_NewsDetailActivity activity;

    NewsDetailItemSelectListener(IF02_NewsDetailActivity iF02_NewsDetailActivity) {
        this.activity = iF02_NewsDetailActivity;
    }

    @Override
    public void onIndexSelected(int index) {
        this.activity.loadPage(index, this.activity.content);
    }
}
