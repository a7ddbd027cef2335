/*
 * Turns the list's pull gestures into requests: load more fetches the next page in mode 3, and
 * refresh starts again at page 1 in mode 2.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.cache.ConsultRequest;
import com.bravoza.library.view.XListView.XListView;

class NewsListListener implements XListView.IXListViewListener {
	final ClassTagFragment fragment;

	NewsListListener(ClassTagFragment fragment) {
		this.fragment = fragment;
	}

	public void onLoadMore() {
		// Incremented before the request because doRequest reads pageIndex.
		this.fragment.pageIndex = (1 + this.fragment.pageIndex);
		this.fragment.requestManager.execute(3, this.fragment.handler);
	}

	public void onRefresh() {
		this.fragment.pageIndex = 1;
		this.fragment.readIds.clear();
		// The read ids are reloaded from ConsultRequest so that marks saved since the first load
		// show up.
		this.fragment.readIds.addAll(new ConsultRequest(this.fragment.getActivity()).getReadIds());
		this.fragment.requestManager.execute(2, this.fragment.handler);
	}
}
