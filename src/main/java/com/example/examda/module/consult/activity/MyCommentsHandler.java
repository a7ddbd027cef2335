/*
 * Fetches the user's comments page by page into activity.comments and keeps the pull-to-load state
 * in step. MyCommentsRefreshListener and the retry set pageIndex and the load type before calling
 * networkManager.load, and doRequest reads pageIndex when the request is built. Failures on the
 * first load show a full error page with retry; on other loads they fall through onServerError and
 * onDataError to onFailure.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.entitys.Review;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * Loads my comments in pages of 10. Load type 1 is the first load, 2 a refresh, 3 load more, and
 * in onFailure 4 toasts the text.
 */
class MyCommentsHandler extends NetworkCallback{
    final C23_MyComments activity;

    MyCommentsHandler(final C23_MyComments activity) {
        this.activity = activity;
    }

    /**
	 * 网络请求时
	 */
	@Override
	public void onStart() {
        // Only the first load covers the screen with the loading view.
        if (activity.networkManager.getLoadType() == 1) {
            activity.showLoading();
        }
    }

    /**
	 * 请求结束后
	 */
	@Override
	public void onFinish() {
        // Refresh and load more end the list's pull animation; every load type then shows the
        // content view.
        if (activity.networkManager.getLoadType() != 1) {
            activity.listView.onLoad();
        }
        activity.showContent();
    }

    /**
	 * 构造网络请求
	 */
	@Override
	public Message doRequest() {
        return new ExamApi().fetchPage(activity.hostActivity, activity.pageIndex, 10);
    }

    /**
	 * 解析数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msgObj) {
        // Load more appends; any other type replaces the list, so a refresh drops rows that are no
        // longer current.
        if (activity.networkManager.getLoadType() != 3) {
            activity.comments.clear();
        }
        PageResult page = (PageResult) msgObj.obj;
        List<Review> reviews = (List<Review>) page.getList();
        activity.comments.addAll(reviews);
        // An empty result shows the blank page with retry.
        if (activity.comments.size() <= 0) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_blank),
                    activity.getString(R.string.data_blank),
                    activity.dataCallback, true);
        }

        switch (activity.networkManager.getLoadType()) {
            case 1:
                // On the first load the server's total count and page index are kept only when
                // rows arrived; refresh and load more keep the local pageIndex.
                if (activity.comments.size() > 0) {
                    activity.totalCount = page.getTotalCount();
                    activity.pageIndex = page.getPageIndex();
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                activity.adapter.notifyDataSetChanged();
                break;
            case 3:
                activity.adapter.notifyDataSetChanged();
                break;
        }

        // Load more stays enabled while pageIndex is below getPageCount(); with a page count of 3,
        // page 2 keeps it on and page 3 turns it off.
        if (activity.pageIndex < activity.getPageCount()) {
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.setPullLoadEnable(false);
        }

    }

    /**
	 * 超时
	 */
	@Override
	public void onNetworkError(Message message) {
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_forbidden),
                    activity.getString(R.string.network_timeOut),
                    activity.dataCallback, true);
        } else {
			onServerError(message);
		}
	}

    /**
	 * 网络连接错误
	 */
	@Override
	public void onServerError(Message message) {
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_forbidden),
                    activity.getString(R.string.network_timeOut),
                    activity.dataCallback, true);
        } else {
			onDataError(message);
		}
	}
    
    /**
     * 通信失败
     */
    @Override
    public void onDataError(Message msgObj) {
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_error),
                    activity.getString(R.string.network_error),
                    activity.dataCallback, true);
        } else {
			onFailure(msgObj);
		}
	}

    /**
	 * 数据返回错误
	 */
	@Override
	public void onFailure(Message msgObj) {
        // Any load type other than 4 shows the warning page with retry, refresh and load more
        // included; type 4 toasts obj, which must be a String.
        if (activity.networkManager.getLoadType() != 4) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_warning),
                    activity.getString(R.string.data_error),
                    activity.dataCallback, true);
        } else {
            String errorMessage = (String) msgObj.obj;
            ToastUtil.showToast(activity.hostActivity, errorMessage);
        }
    }
}
