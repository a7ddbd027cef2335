package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.entitys.CourseInfo;

/**
 * FAQ 列表适配器
 * 
 */
@SuppressLint("InlinedApi")
class ExamFaqAdapter extends BaseAdapter {
	/**
	 * Adapter over the faqs list held by the FAQ screen.
	 */
	final C07_ExamFAQ faq;

	ExamFaqAdapter(C07_ExamFAQ paramC04_ExamFAQ) {
		this.faq = paramC04_ExamFAQ;
	}

	public int getCount() {
		return this.faq.faqs.size();
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public Object getItem(int paramInt) {
		return this.faq.faqs.get(paramInt);
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		// The holder is built once when a row is first inflated and read back from the tag
		// whenever a row is reused.
		if (localView == null) {
			localView = this.faq.hostActivity.getLayoutInflater()
					.inflate(2130903086, null);
			ExamFaqViewHolder localExamFaqViewHolder = new ExamFaqViewHolder(
					this, localView);
			localView.setTag(localExamFaqViewHolder);
		}
		// Binding reads the item again for each field; the title goes to a TypesetTextView.
		ExamFaqViewHolder localExamFaqViewHolder = (ExamFaqViewHolder) localView
				.getTag();
		localExamFaqViewHolder.titleView
				.setText(this.faq.faqs.get(paramInt)
						.getTitle());
		localExamFaqViewHolder.subtitleView
				.setText(this.faq.faqs.get(paramInt)
						.getSummary());
		return localView;
	}
}
