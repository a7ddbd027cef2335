/*
 * Pull actions of the FAQ list. Pulling down reloads from page 1 as task 2, and pulling up asks
 * for the next page as task 3.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView;

class ExamFaqRefreshListener implements XListView.IXListViewListener{
		final C07_ExamFAQ faq;

		ExamFaqRefreshListener(C07_ExamFAQ faq) {
			this.faq = faq;
		}

		public void onRefresh() {
			this.faq.currentPage = 1;
			this.faq.networkManager
					.sendRequest(2, this.faq.networkCallback);
		}

		public void onLoadMore() {
			// The page number is raised before sending, and ExamFaqNetHandler lowers it again when
			// task 3 fails.
			this.faq.currentPage = (1 + this.faq.currentPage);
			this.faq.networkManager
					.sendRequest(3, this.faq.networkCallback);
		}
	}
