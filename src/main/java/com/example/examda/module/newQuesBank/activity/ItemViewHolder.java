/*
 * Keeps a child row's title, lock and expand icons, two count texts and divider so a recycled row
 * can be rebound without lookups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    final SpecialisedExpandableAdapter owner;

    TextView titleView;
    ImageView lockIcon;
    ImageView expandIcon;
    TextView countView;
    TextView doneView;
    View divider;

    ItemViewHolder(SpecialisedExpandableAdapter owner) {
        this.owner = owner;
    }
}
