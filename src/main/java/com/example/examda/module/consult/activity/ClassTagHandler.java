/*
 * Fetches pages of news for the fragment's selected tag and applies them according to
 * requestManager's mode: 1 is the first load or a tag switch, 2 is pull to refresh and 3 is load
 * more. Modes 1 and 2 replace newsItems, while mode 3 appends to it. After every success, load
 * more is enabled only while pages remain. Errors cascade from network to server to data to
 * failure; mode 1 stops with a full-screen retry view, and other modes end in a toast.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;


class ClassTagHandler extends NetworkCallback {
	final ClassTagFragment fragment;

	ClassTagHandler(ClassTagFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Message msg) {
		if (this.fragment.requestManager.getMode() == 1) {
			this.fragment.showErrorView(Integer.valueOf(R.drawable.bg_404_datafeedback),
					this.fragment.getString(R.string.common_error_3), this.fragment.handler, true,
					this.fragment.rootView, this.fragment.requestManager);
			return;
		}
		ToastUtil.showToast(this.fragment.getActivity(), (String) msg.obj);
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg == null)
			return;
		PageResult pageResult = (PageResult) msg.obj;
		// Only load more keeps the existing rows; a first load or a refresh starts from an empty
		// list.
		if (this.fragment.requestManager.getMode() != 3)
			this.fragment.newsItems.clear();
		this.fragment.newsItems.addAll(pageResult.getList());
		// mode 1: first load, 2: pull to refresh, 3: load more
		switch (this.fragment.requestManager.getMode()) {
		case 1:
			this.fragment.showContentView(this.fragment.rootView);
			// An empty first page shows the no-data view and leaves totalCount and pageIndex
			// unchanged.
			if (this.fragment.newsItems.size() <= 0) {
				this.fragment.showError(Integer.valueOf(R.drawable.bg_data_datafeedback),
						this.fragment.getString(R.string.common_error_4), this.fragment.rootView,
						this.fragment.requestManager);
				break;
			}
			// Paging state is taken from the server only on a first load; refresh and load more
			// rely on the pageIndex that NewsListListener set.
			this.fragment.totalCount = pageResult.getTotalCount();
			this.fragment.pageIndex = pageResult.getPageIndex();
			this.fragment.newsAdapter.notifyDataSetChanged();
			// Scrolls back to the top, since the rows now belong to a new tag or a fresh load.
			this.fragment.newsList.setSelection(0);
			break;
		case 2:
			this.fragment.newsAdapter.notifyDataSetChanged();
			break;
		case 3:
			this.fragment.newsAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// Example: totalCount 25 gives 3 pages, so load more stays on at pageIndex 1 or 2 and is
		// turned off at 3.
		if (this.fragment.pageIndex < this.fragment.getPageCount())
			this.fragment.newsList.setPullLoadEnable(true);
		else
			this.fragment.newsList.setPullLoadEnable(false);
	}

	@Override
	public void onStart() {
		if (this.fragment.requestManager.getMode() == 1)
			this.fragment.showLoadingView(this.fragment.rootView);
	}

	@Override
	public void onFinish() {
		// Refresh and load more were started from the list itself, so the list is told the load
		// has ended; mode 1 used the full-screen loading view instead.
		if (this.fragment.requestManager.getMode() != 1)
			this.fragment.newsList.onLoad();
	}

	@Override
	public void onNetworkError(Message msg) {
		if (this.fragment.requestManager.getMode() == 1) {
			this.fragment.showErrorView(Integer.valueOf(R.drawable.bg_network_datafeedback),
					this.fragment.getString(R.string.common_error_2), this.fragment.handler, true,
					this.fragment.rootView, this.fragment.requestManager);
			return;
		}
		// Outside mode 1 the error passes down the chain and ends in onFailure's toast.
		onServerError(msg);
	}

	@Override
	public void onServerError(Message msg) {
		if (this.fragment.requestManager.getMode() == 1) {
			this.fragment.showErrorView(Integer.valueOf(R.drawable.bg_network_datafeedback),
					this.fragment.getString(R.string.common_error_2), this.fragment.handler, true,
					this.fragment.rootView, this.fragment.requestManager);
			return;
		}
		onDataError(msg);
	}

	@Override
	public void onDataError(Message msg) {
		if (this.fragment.requestManager.getMode() == 1) {
			this.fragment.showErrorView(Integer.valueOf(R.drawable.bg_logo_datafeedback),
					this.fragment.getString(R.string.common_error), this.fragment.handler, true,
					this.fragment.rootView, this.fragment.requestManager);
			return;
		}
		onFailure(msg);
	}

	@Override
	public Message doRequest() {
		// Without tags the class's own id is queried with tag id "0"; otherwise the selected tag
		// supplies both ids. Pages hold 10 items, matching getPageCount.
		if (this.fragment.classInfo.getClassTagList().size() <= 0) {
			return new ExamApi().fetchPagedByTag(this.fragment
					.getActivity(), this.fragment.classInfo.getClassId(),
					"-1", "0", this.fragment.pageIndex, 10);
		} else {
			return new ExamApi().fetchPagedByTag(this.fragment
					.getActivity(), this.fragment.classInfo
					.getClassTagList().get(this.fragment.selectedTag)
					.getClassId(), "-1", this.fragment.classInfo
					.getClassTagList().get(this.fragment.selectedTag).getId(),
					this.fragment.pageIndex, 10);
		}
	}
}
