/*
 * Handles the list's pull gestures for ConsultListFragment: a refresh goes back to page one,
 * reloads the read ids from ConsultRequest and requests type 2, while a load more requests type 3
 * for the next page.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.cache.ConsultRequest;
import com.bravoza.library.view.XListView.XListView;

class ConsultListListener implements XListView.IXListViewListener {
	
	final ConsultListFragment fragment;
	
	ConsultListListener(ConsultListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh()
	{
		fragment.pageIndex = 1;
		fragment.readIds.clear();
		ConsultRequest consultRequest = new ConsultRequest(fragment.getActivity());
		fragment.readIds.addAll(consultRequest.getReadIds());
		fragment.requester.request(2, fragment.handler);
	}
	@Override
	public void onLoadMore()
	{
		// The increment comes first because doRequest reads pageIndex.
		fragment.pageIndex++;
		fragment.requester.request(3, fragment.handler);
	}
}
