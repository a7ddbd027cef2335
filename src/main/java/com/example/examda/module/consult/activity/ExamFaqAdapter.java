/*
 * Adapts the faqs list of C07_ExamFAQ to rows, each showing an entry's title and summary.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;


/**
 * FAQ 列表适配器
 * 
 */
@SuppressLint("InlinedApi")
class ExamFaqAdapter extends BaseAdapter {
	final C07_ExamFAQ faq;

	ExamFaqAdapter(C07_ExamFAQ faq) {
		this.faq = faq;
	}

	public int getCount() {
		return this.faq.faqs.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return this.faq.faqs.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A newly inflated row gets its holder stored as the tag here. A recycled row already
		// carries one, so the getTag call below works in both cases.
		if (view == null) {
			view = this.faq.hostActivity.getLayoutInflater()
					.inflate(R.layout.exam_faq_adapter_local, null);
			ExamFaqViewHolder holder = new ExamFaqViewHolder(
					this, view);
			view.setTag(holder);
		}
		ExamFaqViewHolder holder = (ExamFaqViewHolder) view
				.getTag();
		// position indexes faqs directly and stays below faqs.size() because getCount reports that
		// size.
		holder.titleView
				.setText(this.faq.faqs.get(position)
						.getTitle());
		holder.subtitleView
				.setText(this.faq.faqs.get(position)
						.getSummary());
		return view;
	}
}
