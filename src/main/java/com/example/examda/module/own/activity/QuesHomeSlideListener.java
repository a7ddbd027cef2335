/*
 * Tracks in home.slideView the last row that reported status 2. Whenever a different row reports a
 * slide, the remembered row is shrunk.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.bravoza.library.view.animation.SlideView;

class QuesHomeSlideListener implements SlideView.OnSlideListener {
    final QuesHomeAdapter adapter;

    QuesHomeSlideListener(QuesHomeAdapter quesHomeAdapter) {
        adapter = quesHomeAdapter;
    }

    @Override
    public void onSlide(View view, int status) {
        // keep only one item slid open at a time
        if (!(adapter.home.slideView == null || adapter.home.slideView == view)) {
            adapter.home.slideView.shrink();
        }
        if (status == 2) {
            adapter.home.slideView = (SlideView) view;
        }
    }
}
