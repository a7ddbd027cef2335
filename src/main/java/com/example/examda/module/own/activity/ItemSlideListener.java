/*
 * On each slide event, shrinks the row the activity remembers if it is a different row, and
 * remembers the sliding row when its status is 2.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.bravoza.library.view.animation.SlideView;
import com.bravoza.library.view.animation.SlideView.OnSlideListener;

class ItemSlideListener implements OnSlideListener {
    final NewsListAdapter adapter;

    ItemSlideListener(NewsListAdapter adapter) {this.adapter = adapter;
    }

    @Override
    public void onSlide(View view, int status) {
        if (adapter.outer.slideView != null && adapter.outer.slideView != view) {
            adapter.outer.slideView.shrink();
        }
        if (status == 2) {
            adapter.outer.slideView = (SlideView) view;
        }
    }
}
