/*
 * When run, hides the extraView of the one ReviewViewHolder it was built with, so the deferred
 * work acts on that row's views.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class HideLayoutRunnable implements Runnable {
    final R07_CourseEvaluationActivity activity;
    private final ReviewViewHolder2 holder;

    HideLayoutRunnable(R07_CourseEvaluationActivity activity, ReviewViewHolder2 holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.extraView.setVisibility(View.GONE);
    }
}
