/*
 * Opens C08_ExamFAQ_Details for a tapped FAQ row, passing that entry's title and URL as the
 * "title" and "url" extras.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


/**
 * FAQ 条目点击监听
 * 
 */
class ExamFaqItemClickListener implements AdapterView.OnItemClickListener{
		final C07_ExamFAQ faq;

		ExamFaqItemClickListener(C07_ExamFAQ faq) {
			this.faq = faq;
		}

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent intent = new Intent(this.faq.hostActivity,  C08_ExamFAQ_Details.class);
			// Click positions run one ahead of faqs indexes. Position 0 opens nothing, and
			// position 3 opens faqs entry 2.
			if (position >= 1) {
				intent.putExtra("title", this.faq.faqs
						.get(position - 1).getTitle());
				intent.putExtra("url", this.faq.faqs
						.get(position - 1).getExamCommonInfoUrl());
				this.faq
						.startActivity(intent);
			}
		}
	}
