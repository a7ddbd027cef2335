/*
 * Caches a category header's name text and top divider; AssortPaperAdapter stores it as the row
 * tag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class HeaderViewHolder {
    final AssortPaperAdapter owner;

    TextView nameView;
    View divider;

    HeaderViewHolder(AssortPaperAdapter owner) {
        this.owner = owner;
    }
}
