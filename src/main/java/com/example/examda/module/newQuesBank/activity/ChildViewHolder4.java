/*
 * Holds the views of one child row; getChildView fills them after inflation and stores the holder
 * in the row's tag for reuse.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder4 {
    ImageView firstItemIcon, statusIcon, backgroundIcon;
    TextView titleText, countText;
    View bottomLine, clickRow;

    final ChapterExpandableAdapter adapter;

    ChildViewHolder4(ChapterExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
