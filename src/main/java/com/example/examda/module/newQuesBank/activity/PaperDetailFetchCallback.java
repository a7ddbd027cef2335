/*
 * Loads a paper's detail from the offline cache rather than the network, showing the page's
 * loading state while doRequest runs. A non-null result is stored, the activity is marked local,
 * and the detail is displayed. A null result shows the retry error view wired to
 * paperDetailCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

// 获取离线试卷内容
class PaperDetailFetchCallback extends NetworkCallback {

	final NQ08_ExamPaperDetailActivity activity;

	PaperDetailFetchCallback(NQ08_ExamPaperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
        activity.showLoading();
	}

	@Override
	public void onFailure(Message msg) {
	}

	@Override
	public void onSuccess(Message msg) {
        activity.paperDetail = (NewPaperDetailEntity) msg.obj;
        if (activity.paperDetail != null) {
            activity.loadClassList();
            // isLocal is set only on this path. Once true, the paper mode buttons open cached
            // content through pendingMd5 or paperUrl instead of requesting from the network.
            activity.isLocal = true;
            activity.showContent();
            activity.showPaperDetail(activity.paperDetail);
		} else {
            activity.showErrorWithRetry(R.drawable.bg_data_datafeedback, activity.getString(R.string.common_error_4), activity.paperDetailCallback, false);
		}
	}

	@Override
	public Message doRequest() {
		OfflineCacheStore cacheStore = new OfflineCacheStore();
		return cacheStore.loadPaperDetail(activity.hostActivity,activity.paperId);
	}
}
