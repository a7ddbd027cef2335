/*
 * Shows the user's collected courses in a swipe-menu list. initList binds a CourseListAdapter,
 * installs the swipe menu built by CourseMenuCreator, attaches a CourseMenuItemClickListener, then
 * sends request 1 through a CourseCollectionHandler. onActivityResult handles a pending share
 * result before the default handling.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.swipemenulistview.SwipeMenuListView;

public class NR08_CourseCollectionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.nr08_self_define_listview);
		showTitleRes(R.string.nr_course_collect, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.selector_nr_additional_class);
		initList();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// needRefresh is a flag on the shared appSession. When it is set, a share event is
		// reported and the result is passed to the Tencent auth handler.
		if (this.appSession.needRefresh) {
			ShareHelper helper = new ShareHelper();
			helper.reportShareEvent(this.hostActivity);
			this.appSession.getTencentAuth((Context) this.hostActivity).handleResult(requestCode,
					resultCode, data);
			// Clearing the flag keeps later activity results from being reported and forwarded
			// again.
			this.appSession.needRefresh=false;
		}
		
		// The superclass receives every result, whether or not the share branch ran.
		super.onActivityResult(requestCode, resultCode, data);
	}


	@SuppressLint("NewApi")
	private void initList() {

		swipeListView = (SwipeMenuListView) findViewById(R.id.listView);
		adapter = new CourseListAdapter(this, this.hostActivity);
		swipeListView.setAdapter(adapter);
		CourseMenuCreator creator = new CourseMenuCreator(this);
		swipeListView.setMenuCreator(creator);
		swipeListView.setOnMenuItemClickListener(new CourseMenuItemClickListener(
				this));
		
		// The request is sent only after the adapter and menu are in place.
		this.networkManager.request(1, this.callback);
	}
	
	LoadingDialog loadingDialog;
	
	CourseListAdapter adapter;
	
	private SwipeMenuListView swipeListView;
	
	NetworkCallback callback=new CourseCollectionHandler(this);
}
