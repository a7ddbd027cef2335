package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;


/**
 * 考试FAQ 网络请求
 * 
 */
class ExamFaqNetHandler extends NetworkCallback{
		/**
		 * Callbacks for the FAQ list; tasks 1 to 3 load pages, and higher tasks also show a
		 * loading dialog.
		 */
		final C07_ExamFAQ faq;

		ExamFaqNetHandler(C07_ExamFAQ faq) {
			this.faq = faq;
		}

		@Override
		public void onNetworkError(Message msg) {
			// Only the first load (task 1) shows a retry screen; others fall through to a toast.
			if (this.faq.networkManager.getTaskType() == 1)
				this.faq.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback),
						this.faq.getString(R.string.common_error_2),
						this.faq.networkCallback, true);
			else
				onServerError(msg);
		}

		@Override
		public void onServerError(Message msg) {
			if (this.faq.networkManager.getTaskType() == 1)
				this.faq.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback),
						this.faq.getString(R.string.common_error_2),
						this.faq.networkCallback, true);
			else
				onDataError(msg);
		}

		@Override
		public void onDataError(Message msg) {
			if (this.faq.networkManager.getTaskType() == 1) {
				this.faq.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback),
						this.faq.getString(R.string.common_error),
						this.faq.networkCallback, true);
			} else
				onFailure(msg);
		}

		@Override
		public void onFailure(Message msg) {
			if (this.faq.networkManager.getTaskType() == 1)
				this.faq.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback),
						this.faq.getString(R.string.common_error_3),
						this.faq.networkCallback, true);
			else {
				// A failed load more steps the page back, so the next load more asks for it again.
				if (this.faq.networkManager.getTaskType() == 3)
					this.faq.currentPage = (this.faq.currentPage - 1);
				ToastUtil.showToast(faq.hostActivity, (String) msg.obj);
			}
		}

		@Override
		public void onSuccess(Message msg) {
			if ((msg != null)
					&& (this.faq.networkManager.getTaskType() <= 3)) {
				PageResult pageResult = (PageResult) msg.obj;

				// Only task 3 (load more) keeps existing rows; other tasks clear before adding.
				if (this.faq.networkManager.getTaskType() != 3)
					this.faq.faqs.clear();
				// Unlike the comments handler, this assumes getList() holds a list and is never
				// null.
				this.faq.faqs.addAll(pageResult.getList());
				switch (this.faq.networkManager.getTaskType()) {
				// Only the first load updates totalCount and currentPage or shows the empty
				// screen.
				case 1:
					this.faq.showContent();
					if (this.faq.faqs.size() > 0) {
						this.faq.totalCount = pageResult.getTotalCount();
						this.faq.currentPage = pageResult.getCurrentPage();
						this.faq.faqAdapter.notifyDataSetChanged();
					} else {
						this.faq.showError(Integer.valueOf(R.drawable.bg_data_datafeedback),
								this.faq.getString(R.string.common_error_4));
					}
					break;
				case 2:
					this.faq.showContent();
					this.faq.faqAdapter.notifyDataSetChanged();
					break;
				case 3:
					this.faq.faqAdapter.notifyDataSetChanged();
					break;
				}
				// Pull-to-load is turned off once currentPage reaches the page count.
				if (this.faq.currentPage < this.faq
						.getPageCount()) {
					this.faq.faqList.setPullLoadEnable(true);
				} else {
					this.faq.faqList.setPullLoadEnable(false);
				}
			}
		}

		@Override
		public void onStart() {
			if (this.faq.networkManager.getTaskType() == 1) {

				this.faq.showLoading();
			}

			// Tasks above 3 get a dialog created here and dismissed in onFinish; the two checks
			// must match.
			if (this.faq.networkManager.getTaskType() > 3) {
				this.faq.loadingDialog = new LoadingDialog(
						this.faq.hostActivity, R.string.common_loading_2, true);
			}
		}

		@Override
		public void onFinish() {
			if (this.faq.networkManager.getTaskType() != 1) {
				this.faq.faqList.onLoad();
			}
			if (this.faq.networkManager.getTaskType() > 3)
				this.faq.loadingDialog.dismiss();
		}

		@Override
		public Message doRequest() {
			// The class id comes from the launching intent; pages hold 10 rows.
			return new ExamApi().fetchPagedByTag(this.faq.hostActivity,
					this.faq.getIntent().getStringExtra("classId"),
					"0", "0", this.faq.currentPage, 10);
		}
	}
