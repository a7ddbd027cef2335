/*
 * Lists hot special topics in a pull-to-refresh list. onCreate builds the views and starts a type
 * 1 request through HotSpecialLoadCallback, with load-more disabled at first. getPageCount turns
 * totalItems into a count of ten-item pages.
 */
package com.example.examda.module.information.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class IF09_HotSpecialActivity extends BaseActivity {

	XListView listView;
	HotSpecialAdapter adapter;
	List<NewsListEntity> newsList;
	int loadedCount;
	int totalItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot_special_activity);
		initViews();
	}
	/**
	 * Created at construction, so it exists before initViews issues the first request.
	 */
	NetworkCallback requestListener=new HotSpecialLoadCallback(this);
	private void initViews() {
		showTitleRes(R.string.special_title, R.color.title_button_bg,R.color.message_font);
		ImageButton backButton = (ImageButton) findViewById(R.id.img_title_share);
		int padding = (int) getResources().getDimension(R.dimen.padding_2dp);
		// The back button gets double padding on the left and none on the right.
		backButton.setPadding(padding * 2, padding, 0, padding);
		setIconButton(new BackClickListener2(this), R.drawable.back_barresults);
		newsList = new ArrayList<NewsListEntity>();
		listView = (XListView) findViewById(R.id.article_listview);
		adapter = new HotSpecialAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new HotSpecialRefreshListener(this));
		networkManager.execute(1, requestListener);
	}

	/**
	 * For example, 31 items gives 31 / 10 + 1 = 4 pages, and 30 gives 3.
	 */
	final int getPageCount() {
		return totalItems % 10 == 0 ? totalItems
				/ 10 : totalItems / 10 + 1;
	}
}
