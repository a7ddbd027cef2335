/*
 * Feeds the paged discussion list on the lesson evaluate screen: doRequest fetches for the current
 * task type, and the result returns through onSuccess or through a chain of error callbacks. Task
 * type 1 is a first load with a full-screen loading view and retry page, type 2 reloads page one
 * in place, and type 3 appends the next page. The shared activity.pageMode holds the last page
 * loaded.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class LessonEvaluateLoader extends NetworkCallback {
	
	final NL03_LessonEvaluateActivity activity;
	
	LessonEvaluateLoader(NL03_LessonEvaluateActivity activity) {
		this.activity = activity;
	};

	// 刷新时显示加载
	@Override
	public void onStart() {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showLoading();
		}
	}

	@Override
	public void onFinish() {
		activity.listView.onLoad();
	}

	// 网络不给力
	@Override
	public void onNetworkError(Message msg) {
		// Outside a type 1 load, each error handler passes the message on to the next (server,
		// data, failure), so only onFailure reacts, with a toast of msg.obj.
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_error, activity.getString(R.string.error_no_network),
					activity.callback, true);
		} else {
			onServerError(msg);
		}
	}

	// 网络连接错误
	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_error, activity.getString(R.string.error_no_network),
					activity.callback, true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_reload, activity.getString(R.string.error_server_error),
					activity.callback, true);
		} else {
			onFailure(msg);
		}
	}

	// 错误
	@Override
	public void onFailure(Message msg) {
		switch (activity.networkManager.getTaskType()) {
		case 3:
			// Undoes the ++pageMode from doRequest, so the next load-more asks for the same page
			// again.
			activity.pageMode--;
			break;
		default:
			break;
		}
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_blank_state, activity.getString(R.string.error_no_data),
					activity.callback, true);
		} else {
			ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
		}
	}

	// 获取成功
	@Override
	public void onSuccess(Message msg) {
		if (msg.obj instanceof PageResult) {
			PageResult result = (PageResult) msg.obj;
			List<Review> datas = (List<Review>) result.getList();
			Review masterEntity = (Review) result.getFirstEntity();
			Review focusEntity = (Review) result.getSecondEntity();
			// An empty result counts only for types 1 and 2, and only when the list and both
			// header entities' children are empty; a type 3 with no items still reaches addItems.
			if ((activity.networkManager.getTaskType() == 1 || activity.networkManager.getTaskType() == 2)
					&& datas.size() <= 0 && masterEntity.getChildren().size() <= 0 && focusEntity.getChildren().size() <= 0) {
				activity.showError(R.drawable.ic_empty_comment, activity.getString(R.string.text_no_taolun));
			} else {
				switch (activity.networkManager.getTaskType()) {
				// Falls through to case 1 on purpose: a type 2 reload resets pageMode and replaces
				// the items, as a first load does.
				case 2:
					activity.pageMode = 1;
				case 1:
					activity.showContent();
					activity.adapter.setItems(datas);
					break;
				case 3:
					activity.adapter.addItems(datas);
					break;
				default:
					break;
				}
				activity.showEvaluateHeader(masterEntity, focusEntity);
				// Load-more stays on while pages remain; with total 25, pageCount gives 3, so it
				// is on after pages 1 and 2 and off after page 3.
				activity.listView.setPullLoadEnable(activity.pageMode < pageCount(result.getTotal()));
			}
		}
	}
	
	private int pageCount(int total) {
		// Ceiling of total over a page size of 10, the size doRequest passes; 20 gives 2, 21 gives
		// 3, 0 gives 0.
		return total % 10 == 0 ? total / 10 : (total / 10 + 1);
	}

	// 网络请求，任务3时请求下一页
	@Override
	public Message doRequest() {
		int page = 1;
		if (activity.networkManager.getTaskType() == 1 || activity.networkManager.getTaskType() == 2
				|| activity.networkManager.getTaskType() == 3) {
			switch (activity.networkManager.getTaskType()) {
			case 1:
				activity.pageMode = page = 1;
				break;
			case 2:
				break;
			case 3:
				// Pre-increments so the request asks for the page after the last one loaded; type
				// 2 asks for page 1 without touching pageMode.
				page = ++activity.pageMode;
				break;
			default:
				page = 0;
				break;
			}
			MyClassApi api = new MyClassApi();
			String classId = activity.getIntent().getStringExtra("classId");
			return api.getTaolunList(activity.hostActivity, classId, page, 10);
		}
		return null;
	}

}
