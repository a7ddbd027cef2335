/*
 * Holds the icon, the title and the two separator views of one chapter row, tied to the adapter
 * that created it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChapterHolder {
    public ImageView icon;
    public TextView title;
    public View divider;
    public View line;
    final ErrorProneExpandableAdapter adapter;

    ChapterHolder(ErrorProneExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
