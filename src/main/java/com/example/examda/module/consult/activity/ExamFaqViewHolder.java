/*
 * Holds the title and summary views of one FAQ row. They are found once when the row is inflated,
 * and ExamFaqAdapter stores the holder as that row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

public class ExamFaqViewHolder {
	final ExamFaqAdapter adapter;
	public TypesetTextView titleView;
	public TextView subtitleView;

	public ExamFaqViewHolder(ExamFaqAdapter adapter, View view) {
		this.adapter = adapter;
		this.titleView = ((TypesetTextView) view.findViewById(R.id.exam_faq_view_holder_view));
		this.subtitleView = ((TextView) view.findViewById(R.id.exam_faq_view_holder_view_2));
	}
}
