/*
 * Shows a paged news list for one channel, whose id comes from getTargetRequestCode. Setup is
 * deferred through lazyLoad until the view exists and userVisible is true, and it runs at most
 * once per created view because viewReady is cleared first. The lists, paging state, request and
 * callback live in package-private fields that ConsultListAdapter, ConsultListCallback and
 * ConsultListListener read and write directly.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class ConsultListFragment extends BaseFragment {
	View rootView = null;
	XListView listView;
	protected HttpRequest requester = new HttpRequest();
	NetworkCallback handler = new ConsultListCallback(this);  
	
	List<CourseInfo> newsList;
	List<CourseInfo> courseList;
	List<CourseInfo> groupNewsList;
	ConsultListAdapter adapter;
	int itemWidth;
	List<String> readIds;
	
	/**
	 * True only from onCreateView until the first lazyLoad that passes, so initView cannot run
	 * twice for one view.
	 */
	private boolean viewReady = false;
	int totalCount = 0;
	int pageIndex = 1;
	String channelId = "";
	int scrollToTop = 0;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
 
        rootView = inflater.inflate(R.layout.consult_list_fragment_root, container, false);
 
        viewReady = true;
        lazyLoad();
 
        return rootView;
    }

	public void initView() {
		readIds = new ArrayList<String>();
		ConsultRequest consultRequest = new ConsultRequest(getActivity());
		readIds.addAll(consultRequest.getReadIds());
		
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a screen 1080 pixels wide with a 120 pixel offset gives itemWidth 960.
		itemWidth = dm.widthPixels - getActivity().getResources().getDimensionPixelOffset(R.dimen.dp38);
		
		// For example, a target request code of -2 gives "-2", the channel that gets the course
		// and group slots.
		channelId = "" + getTargetRequestCode();
		listView = (XListView)rootView.findViewById(R.id.list_consult);
		// The lists exist before setAdapter because getCount reads newsList.
		newsList = new ArrayList<CourseInfo>();
		courseList = new ArrayList<CourseInfo>();
		groupNewsList = new ArrayList<CourseInfo>();
		adapter = new ConsultListAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ConsultListListener(this));
		
		// Type 1 marks the initial load for ConsultListCallback.
		requester.request(1, handler);		
	}
	
	@Override
    protected void lazyLoad() {
        if (!userVisible || !viewReady) {
            return;
        }
        
        viewReady = false;
 
        initView();
    }
	
	final int getPageCount()
	{
		int pageCount = 0;
		// Rounds up: 25 gives 3, 30 gives 3 and 0 gives 0.
		if (totalCount % 10 == 0)
			pageCount = totalCount / 10;
		else
			pageCount = totalCount / 10 + 1;
		return pageCount;
	}

    @Override
    public void onDestroy() {
    	requester.cancel();
        super.onDestroy();
    }
}
