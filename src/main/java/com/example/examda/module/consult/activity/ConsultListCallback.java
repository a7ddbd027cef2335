/*
 * Receives the lifecycle of ConsultListFragment's request and uses the request type to tell an
 * initial load (1, from initView) from a pull refresh (2) and a load more (3). For an initial
 * load, every error shows a full-page error view that can retry through the same handler and
 * requester. For other types each error method hands off to the next, network to server to data to
 * failure, so a single toast with msg.obj appears. doRequest builds the request for the fragment's
 * channel and page, and onSuccess merges the page into the fragment's lists and updates paging.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.entitys.PageResult;
import com.example.examda.manager.AppManager;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;
import java.util.Map;

class ConsultListCallback extends NetworkCallback {
	
	final ConsultListFragment fragment;
	ConsultListCallback(ConsultListFragment fragment) { this.fragment = fragment;
  }
	
	@Override
	public void onNetworkError(Message msg)
	{
		// Example: a refresh that hits a network error passes through onServerError and
		// onDataError to the toast in onFailure.
		if(fragment.requester.getRequestType() == 1)
			fragment.showErrorView(R.drawable.bg_network_datafeedback, fragment.getString(R.string.common_error_2), fragment.handler, true, fragment.rootView, fragment.requester);
		else
			onServerError(msg);
	}
	
	@Override
	public void onServerError(Message msg)
	{
		if(fragment.requester.getRequestType() == 1)
			fragment.showErrorView(R.drawable.bg_network_datafeedback, fragment.getString(R.string.common_error_2), fragment.handler, true, fragment.rootView, fragment.requester);
		else
			onDataError(msg);
	}
	
	@Override
	public void onDataError(Message msg)
	{
		if(fragment.requester.getRequestType() == 1)
			fragment.showErrorView(R.drawable.bg_logo_datafeedback, fragment.getString(R.string.common_error), fragment.handler, true, fragment.rootView, fragment.requester);
		else
			onFailure(msg);
	}
	
	@Override
	public void onFailure(Message msg)
	{
		// The toast casts msg.obj to String, so any other type there throws ClassCastException.
		if(fragment.requester.getRequestType() == 1)
			fragment.showErrorView(R.drawable.bg_404_datafeedback, fragment.getString(R.string.common_error_3), fragment.handler, true, fragment.rootView, fragment.requester);
		else
			ToastUtil.showToast(fragment.getActivity(), (String)msg.obj);
	}
	
	@Override
	public void onSuccess(Message msg)
	{
		if(msg != null)
		{
			PageResult result = (PageResult)msg.obj;
			// An initial load or a refresh replaces the lists, while a load more appends to them.
			if(fragment.requester.getRequestType() != 3)
			{
				fragment.newsList.clear();
				fragment.courseList.clear();
				fragment.groupNewsList.clear();
			}
			
			// Channel -2 returns a map whose keys newsList, courseList and groupNewsList hold the
			// three lists.
			if(fragment.channelId.equals("-2")) {
				Map<String, List<CourseInfo>> data = (Map<String, List<CourseInfo>>)result.getData();
				fragment.newsList.addAll(data.get("newsList"));
				fragment.courseList.addAll(data.get("courseList"));
				fragment.groupNewsList.addAll(data.get("groupNewsList"));
				// Slot entries are inserted on page one only. Example: 5 news and 1 course put the
				// course at index 2, making 6 news; with 3 group entries the first one goes in at
				// index 4, after the course insert has already shifted the list, matching the
				// adapter's slots.
				if (fragment.courseList.size() > 0 && fragment.pageIndex == 1) {
					if (fragment.newsList.size() > 1) {
						fragment.newsList.add(2, fragment.courseList.get(0));
					} else {
						fragment.newsList.add(fragment.courseList.get(0));
					}
				}
				
				if (fragment.groupNewsList.size() >= 3 && fragment.pageIndex == 1 && fragment.newsList.size() > 3) {
					fragment.newsList.add(4, fragment.groupNewsList.get(0));
				}
			} else {
				fragment.newsList.addAll((List<CourseInfo>)result.getData());
			}
			switch(fragment.requester.getRequestType())
			{
				// Only the initial load takes totalCount and pageIndex from the result; refresh
				// and load more keep the values set by ConsultListListener.
				case 1:
					fragment.showContentView(fragment.rootView);
					if(fragment.newsList.size() > 0)
					{
						fragment.totalCount = result.getTotalCount();
						fragment.pageIndex = result.getPageIndex();
						fragment.adapter.notifyDataSetChanged();
					}
					else
					{						
						fragment.showError(R.drawable.bg_data_datafeedback, fragment.getString(R.string.common_error_4), fragment.rootView, fragment.requester);
					}
					break;
				case 2:
					fragment.adapter.notifyDataSetChanged();
					break;
				case 3:
					fragment.adapter.notifyDataSetChanged();
					break;
			}
			// The flag is cleared before the jump so later loads do not scroll to the top again.
			if(fragment.scrollToTop == 1)
			{
				fragment.scrollToTop = 0;
				fragment.listView.setSelection(0);
			}
			
			// Example: totalCount 25 gives 3 pages, so load more stays enabled on pages 1 and 2
			// and is turned off on page 3.
			if(fragment.pageIndex < fragment.getPageCount())
				fragment.listView.setPullLoadEnable(true);
			else
				fragment.listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	public void onStart()
	{
		if(fragment.requester.getRequestType() == 1)
			fragment.showLoadingView(fragment.rootView);
	}
	
	@Override
	public void onFinish()
	{
		// Only refresh and load more call listView.onLoad; the initial load is covered by the
		// loading view from onStart.
		if(fragment.requester.getRequestType() != 1)
			fragment.listView.onLoad();
	}
	
	@Override
	public Message doRequest() {
		Message request = null;
		// The page size of 10 here matches the divisor in getPageCount.
		if(fragment.channelId.equals("-1"))
		{
			request = new ExamApi().getNewsList(fragment.getActivity(), AppManager.getInstance().getCurrentMarks(fragment.getActivity()).getNewsClassId(), AppManager.getInstance().getArea(fragment.getActivity()).getAreaCode() + "", "0", fragment.pageIndex, 10);
		} else if (fragment.channelId.equals("-2")) {
			request = new ExamApi().getRecommendList(fragment.getActivity(), fragment.getArguments().getString("classid"), AppManager.getInstance().getCurrentMarks(fragment.getActivity()).getCourseClassId(), fragment.pageIndex, 10);
		} else {
			request = new ExamApi().getNewsList(fragment.getActivity(), fragment.channelId, "0", "0", fragment.pageIndex, 10);
		}
		
		return request;
	}
}
