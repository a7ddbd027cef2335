/*
 * Loads the battle list for the fragment's classId and installs the result. The request runs in
 * doRequest. onSuccess then stores the returned list in fragment.entities, builds a new
 * BattleListAdapter over it and opens the first group. A failure or an empty reply shows the error
 * view instead, passing along the fragment's callback and request task.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.BattleListEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 获取答题内容 - 的回调处理 */
class BattleListCallback extends NetworkCallback {
	final BattleListFragment fragment;

	// LOAD ***************************************************************************************** LOAD

	BattleListCallback(BattleListFragment fragment) {
		this.fragment = fragment;
	}



	// NETWORK ***************************************************************************************** NETWORK

	/**
	 * 网络请求线程 */
	@Override
	public Message doRequest() {
		return new QuestionBankApi().getBattleList(fragment.getActivity(), fragment.classId);
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 加载时 */
	@Override
	public void onStart() {
		fragment.showLoading(fragment.rootView);
	}

	/**
	 * 加载失败 */
	@Override
	public void onFailure(Message msg) {
		fragment.showErrorView(R.drawable.bg_logo_datafeedback, fragment.getString(R.string.common_error), fragment.callback, true, fragment.rootView, fragment.requestTask);
	}

	/**
	 * 加载成功 */
	@Override
	public void onSuccess(Message msg) {

		// The reply's obj must be a list of BattleListEntity; because the cast is unchecked, a
		// wrong element type only fails later, when the element is read.
		fragment.entities = (List<BattleListEntity>) msg.obj;

		if (fragment.entities == null || fragment.entities.size() == 0)
			fragment.showErrorView(R.drawable.bg_logo_datafeedback, fragment.getString(R.string.common_error_4), fragment.callback, true, fragment.rootView, fragment.requestTask);
		else {
			fragment.showContent(fragment.rootView);

			// A new adapter replaces any earlier one, and it must be set before expandGroup so
			// that group 0 exists in the list.
			fragment.adapter = new BattleListAdapter(fragment);
			fragment.listView.setAdapter(fragment.adapter);

			if (fragment.entities.size() > 0)
				fragment.listView.expandGroup(0);

			fragment.adapter.notifyDataSetChanged();
		}
	}
}
