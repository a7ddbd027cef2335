/*
 * Network callback for PaperListFragment whose request reads the class's papers from the offline
 * cache store instead of the network. A result with code 10006 and a list fills and shows the
 * fragment's papers and records sync state. Any other result shows the empty view. On the last
 * page, the activity's sync dialog is offered.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;

import java.util.List;

class PaperListCallback extends NetworkCallback {
	final PaperListFragment fragment;

	PaperListCallback(PaperListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Message msg) {
		// The last page offers the pending sync even on failure.
		if (fragment.getArguments().getBoolean("isLast")) {
			NQ12_OfflineSubjectActivity.instance
.showConfirmDialog(true);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Message msg) {
		// msg.obj is taken as a List of PaperEntity when the code matches; any other payload type
		// fails the cast.
		if (msg.arg2 == 10006 && msg.obj != null) {
			fragment.papers = (List<PaperEntity>) msg.obj;
			fragment.showPapers();
			if (new InputValidator().isNetworkAvailable(
					fragment.getActivity())) {
				fragment.cachePapers();
			}
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
		// After a result of any kind the last page offers the pending sync, subject to the same
		// validator check.
		if (fragment.getArguments().getBoolean("isLast")) {
			if (new InputValidator().isNetworkAvailable(
					fragment.getActivity())) {
				NQ12_OfflineSubjectActivity.instance
						.showConfirmDialog(true);
			}
		}
	}

	@Override
	public Message doRequest() {
		// 调用线程处理数据，则无需访问网络获取数据
		return new OfflineCacheStore().loadPaperEntities(
				fragment.getActivity(), fragment.classId);
	}
}
