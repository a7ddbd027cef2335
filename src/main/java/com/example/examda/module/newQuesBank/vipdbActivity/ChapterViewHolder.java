/*
 * Caches the views of one chapter row so that ChapterAdapter looks each of them up once per
 * inflated view, not on every bind. Both group and child rows use it. findViewById returns null
 * for an id missing from the layout, and the adapter does not check these fields for null.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChapterViewHolder {
    final ChapterAdapter adapter;

    ImageView arrowView;
    public TextView nameView;
    public TextView countView;
    View leftMarkView;
    View rightMarkView;
    Button clearButton;
    Button practiceButton;
    View topDividerView;
    View bottomDividerView;
    /**
     * Container whose click toggles the group in group rows.
     */
    View rowView;

    public ChapterViewHolder(ChapterAdapter adapter, View view) {
        this.adapter = adapter;
        arrowView = (ImageView) view.findViewById(R.id.chapter_open_icon);
        nameView = (TextView) view.findViewById(R.id.chapter_forecast_item_name);
        countView = (TextView) view.findViewById(R.id.group_chapter_practice_score);
        leftMarkView = view.findViewById(R.id.left_mark_view);
        rightMarkView = view.findViewById(R.id.right_mark_view);
        clearButton = (Button) view.findViewById(R.id.chapter_clear_btn);
        practiceButton = (Button) view.findViewById(R.id.chapter_practice_btn);
        topDividerView = view.findViewById(R.id.group_header_top_divider);
        bottomDividerView = view.findViewById(R.id.group_header_bottom_divider);
        rowView = view.findViewById(R.id.group_forcast_view);
    }
}
