/*
 * Holds the title view of one exam check row, looked up once and then kept in the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class ExamCheckViewHolder {
    final ExamCheckAdapter adapter;
	TextView titleView;

    ExamCheckViewHolder(final ExamCheckAdapter examCheckAdapter) {
        this.adapter = examCheckAdapter;
    }
}
