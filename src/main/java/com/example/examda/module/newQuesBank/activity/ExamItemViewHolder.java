/*
 * Holds the views of one daily exam row. They are looked up once by id when DailyExamAdapter
 * inflates the row, then reused from the row's tag on later binds. The fields are filled only by
 * the constructor, and DailyExamAdapter rewrites their contents on every getView.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ExamItemViewHolder {
    final DailyExamAdapter adapter;
    public TextView titleView;
    public TextView countView;
    public TextView percentView;
    public View topDivider;
    public View bottomDivider;
    public View clickArea;

    public ExamItemViewHolder(DailyExamAdapter adapter, View convertView) {
        this.adapter = adapter;
        titleView = (TextView) convertView.findViewById(R.id.exam_record_title);
        countView = (TextView) convertView.findViewById(R.id.exam_record_count);
        percentView = (TextView) convertView.findViewById(R.id.exam_record_percent);
        topDivider = convertView.findViewById(R.id.top_divider);
        bottomDivider = convertView.findViewById(R.id.bottom_divider);
        clickArea = convertView.findViewById(R.id.click_area);
    }
}
