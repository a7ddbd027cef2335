package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.TextView;

import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * Keeps a FAQ row's title and summary views for reuse.
 */
public class ExamFaqViewHolder {
	final ExamFaqAdapter adapter;
	public TypesetTextView titleView;
	public TextView subtitleView;

	public ExamFaqViewHolder(ExamFaqAdapter paramExamFaqAdapter, View paramView) {
		this.adapter = paramExamFaqAdapter;
		this.titleView = ((TypesetTextView) paramView.findViewById(R.id.exam_faq_view_holder_view));
		this.subtitleView = ((TextView) paramView.findViewById(R.id.exam_faq_view_holder_view_2));
	}
}
