/*
 * Loads the user's comments page by page into the adapter, branching on the network manager's load
 * type: 1 for the first load, 2 for refresh, 3 for load-more. doRequest picks the page from that
 * type and the activity's shared pageMode counter. onSuccess replaces or appends the data and
 * decides whether more pages remain. On the first load, errors show a full-screen retry view. On
 * later loads they cascade from network to server to data to onFailure, which ends in a toast.
 */
package com.example.examda.module.review.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.AnswerList;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 加载列表
 */
class MyCommentsNetTask extends NetworkCallback {
	
	final R17_MyCommentsActivity activity;

	MyCommentsNetTask(R17_MyCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Only the first load hides the guide and shows the loading view. A refresh or load-more
		// leaves the screen as it is.
		if (activity.networkManager.getLoadType() == 1) {
			activity.findViewById(R.id.reviewGuideLayout).setVisibility(View.INVISIBLE);
			activity.showLoading();
		}
	}

	@Override
	public void onFinish() {
		
		activity.listView.onLoad();
		
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.networkManager.getLoadType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_network_datafeedback,
					activity.getString(R.string.common_error_2),
					activity.requestCallback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		// Same split as above. Non-first loads fall through to onDataError.
		if (activity.networkManager.getLoadType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_network_datafeedback,
					activity.getString(R.string.common_error_2),
					activity.requestCallback, true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getLoadType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_logo_datafeedback,
					activity.getString(R.string.common_error),
					activity.requestCallback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {

		// finish() does not stop this method, so the load-type handling below still runs.
		if (activity.appSession.needLogin(activity.hostActivity)) {
			ToastUtil.showToastById(activity.hostActivity,R.string.common_toast);
			activity.finish();//用户未登录时退出页面
		}
		switch (activity.networkManager.getLoadType()) {
			case 3:
				// Load-more already advanced pageMode in doRequest, so a failed page is rolled
				// back and the same page is retried next time.
				activity.pageMode--;
				break;

			default:
				break;
		}
		if (activity.networkManager.getLoadType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_404_datafeedback, activity.getString(R.string.common_error_3),
					activity.requestCallback, true);
		} else {
			ToastUtil.showToast(activity.hostActivity,(String) msg.obj);
		}
	}

	@Override
	public void onSuccess(Message msg) {
		
		@SuppressWarnings("unchecked")
		PageResult<List<AnswerList>> result = (PageResult<List<AnswerList>>) msg.obj;
		
		// An empty first load or refresh shows the empty view. An empty load-more goes to the
		// append branch instead.
		if (((activity.networkManager.getLoadType() == 1) || (activity.networkManager.getLoadType() == 2)) && (result.getData().size() <= 0)) {
			
			activity.showError(R.drawable.bg_data_datafeedback, activity.getString(R.string.common_error_4));
			
		} else {
			
			activity.setImageButton(new EditModeToggleListener(this), R.drawable.btn_buy_delete_pressed);
			
			switch (activity.networkManager.getLoadType()) {
				case 2:
					
					// 下拉刷新时重置页码，然后与首次加载一样处理
					activity.pageMode = 1;
					
				case 1:
					
					activity.showContent();
					activity.adapter.clearAnswers();
					activity.adapter.setAnswers(result.getData());
					
					break;
				case 3:
					
					activity.adapter.appendAnswers(result.getData());
					
					break;
			}
			
			// For a total of 23 there are 3 pages, so load-more stays enabled while pageMode is 1
			// or 2 and turns off at 3.
			activity.listView.setPullLoadEnable(activity.pageMode < toPageCount(result.getTotal()));
		}
	}

	private int toPageCount(int count) {
		
		int pageSize = 10;
		
		// Ceiling division by the page size of 10, which is the size doRequest requests: 20 gives
		// 2, 21 gives 3, and 0 gives 0.
		return count % pageSize == 0 ? count / pageSize : (count / pageSize) + 1;
	}
	
	@Override
	public Message doRequest() {
		
		int page = 0;
		
		switch (activity.networkManager.getLoadType()) {
			case 1:
				
				// A first load resets the counter here. A refresh requests page 1 but resets
				// pageMode only in onSuccess, so a failed refresh leaves the counter unchanged.
				activity.pageMode = 1;
				
				page = activity.pageMode;
				
				break;
			case 2:
				
				page = 1;
				
				break;
			case 3:
				
				page = ++activity.pageMode;
				
				break;
		}
		
		return new ExamApi2().fetchPage(activity.hostActivity, page, 10);
	}
}
