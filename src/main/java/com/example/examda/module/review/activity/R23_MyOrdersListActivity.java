/*
 * Shows the user's order list. Creating the screen sets up the XListView with a MyOrdersAdapter
 * and a pull listener, then runs operation 1 through MyOrdersNetHandler. Operation 2 is rerun
 * whenever the activity restarts and when onContextReady reports base id 4.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

/**
 * 我的订单列表
 * 
 */
public class R23_MyOrdersListActivity extends BaseActivity {
	XListView listView;
	MyOrdersAdapter adapter;
	/**
	 * Created at construction, so it exists before initView runs operation 1 with it.
	 */
	NetworkCallback handler = new MyOrdersNetHandler(this);

	@Override
	protected void onContextReady(Context context, int baseId) {
		switch (baseId) {
		case 4:
			networkManager.execute(2, handler);
			break;
		}
	}

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r23_my_orders_list_activity);
		initView();
	}

	private void initView() {
		listView = (XListView) findViewById(R.id.listView);
		adapter = new MyOrdersAdapter(R23_MyOrdersListActivity.this,
				hostActivity);
		listView.setAdapter(adapter);
		// Pull-up loading starts off.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new MyOrdersRefreshListener(this));
		networkManager.execute(1, handler);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		networkManager.execute(2, handler);
	}
}
