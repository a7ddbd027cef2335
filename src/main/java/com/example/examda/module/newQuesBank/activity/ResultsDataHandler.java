/*
 * Prepares the results screen's question list without a network call. doRequest copies
 * activity.examList, filters it through the activity's dataHelper and returns it as a SUCCESS
 * message. onSuccess stores the result in allExamList, which ResultsConfirmListener needs, and
 * shows the all-results entry only when the list is non-empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class ResultsDataHandler extends NetworkCallback {
		final NQ36_BattleResultsActivity activity;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 结果处理 */
		ResultsDataHandler(NQ36_BattleResultsActivity activity) {
			this.activity = activity;
		}


		// NETWORK ***************************************************************************************** NETWORK

		/**
		 * 网络线程 */
		@Override
		public Message doRequest() {
			List<ExamDtoListBean> wrongList = new ArrayList<>();

			// Every element of examList must be an ExamDtoListBean, or the cast throws.
			for (Object node : activity.examList) {
				wrongList.add((ExamDtoListBean) node);
			}

			List<ExamDtoListBean> recordList = activity.dataHelper.filterValidItems(activity.hostActivity, activity.dataHelper, wrongList);
			Message msg = new Message();
			msg.obj = recordList;
			msg.what = NetworkCallback.SUCCESS;
			return msg;
		}



		// INTERACTION ***************************************************************************************** INTERACTION

		/**
		 * 交由失败处理 */
		@Override
		public void onDataError(Message msg) {
			// The error handlers form a chain, from network error to server error to data error to
			// failure to success, so every outcome ends in onSuccess.
			onFailure(msg);
		}

		/**
		 * 交由 onDataError 处理 */
		@Override
		public void onServerError(Message msg) {
			onDataError(msg);
		}

		/**
		 * 交由 onServerError 处理 */
		@Override
		public void onNetworkError(Message msg) {
			onServerError(msg);
		}

		/**
		 * 失败, 同成功一样处理 */
		@Override
		public void onFailure(Message msg) {
			onSuccess(msg);
		}

		/**
		 * 成功 */
		@Override
		public void onSuccess(Message msg) {
			activity.allExamList = (List<ExamDtoListBean>) msg.obj;

			// Null and empty both hide the entry, e.g. when the filter drops every question.
			if (activity.allExamList == null || activity.allExamList.size() == 0) {
				activity.findViewById(R.id.ac33_list_all_result).setVisibility(View.GONE);
			} else {
				activity.findViewById(R.id.ac33_list_all_result).setVisibility(View.VISIBLE);
			}
		}
	}
