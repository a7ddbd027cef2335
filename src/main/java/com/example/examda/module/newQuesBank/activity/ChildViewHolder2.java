/*
 * Holds one child row's title, paper count, done count and divider views so a recycled row skips
 * the lookups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class ChildViewHolder2 {
    final AssortPaperAdapter owner;

    TextView titleView;
    TextView countView;
    TextView doneView;
    View divider;

    ChildViewHolder2(AssortPaperAdapter owner) {
        this.owner = owner;
    }
}
