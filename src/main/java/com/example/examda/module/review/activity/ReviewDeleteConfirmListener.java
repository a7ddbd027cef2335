/*
 * On confirmation, runs the request with type 1 and passes on the layout and status view. It also
 * passes itself as parent so the handler reaches the activity through parent.parent.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoza.library.methods.networking.HttpRequest;

class ReviewDeleteConfirmListener implements View.OnClickListener {
    final ReviewDeleteClickListener parent;
    private final LinearLayout layout;
    private final TextView view;

    ReviewDeleteConfirmListener(ReviewDeleteClickListener parent, LinearLayout reviewLayout, TextView statusView) {
        this.parent = parent;
        this.layout = reviewLayout;
        this.view = statusView;
    }

    @Override
    public void onClick(View v) {
        new HttpRequest().execute(1, new ReviewDeleteRequestHandler(this, this.layout, this.view));
    }
}
