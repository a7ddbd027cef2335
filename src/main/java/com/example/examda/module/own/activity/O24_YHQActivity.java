/*
 * Coupon screen. onCreate sets up the title bar and a list with pull-to-refresh, then issues
 * request 1 with YhqNetCallback. The screen has two display modes. showListView hides the
 * placeholder layout and shows the list, creating the adapter once and only notifying it
 * afterwards. showWebView hides the list and loads a bundled HTML page with JavaScript enabled.
 * The coupon list and the two resource arrays are package-visible state for the adapter and
 * callbacks.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.RedBag;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

import java.util.List;

/**
 * 优惠券Activity
 */
public class O24_YHQActivity extends BaseActivity
{

	/**
	 * Filled outside this class; the adapter is built from this activity and redrawn through
	 * refreshAdapter.
	 */
	List<RedBag> couponList;
	private YhqAdapter couponAdapter;
	XListView listView;
	
	/**
	 * Parallel arrays of four entries each, one color and one drawable per index.
	 */
	int[] titleResIds = new int[]
	{ R.color.o24_yhqactivity_color, R.color.o24_yhqactivity_color_2, R.color.o24_yhqactivity_color_3, R.color.o24_yhqactivity_color_4 };
	int[] iconResIds = new int[]
	{ R.drawable.quan_big_500, R.drawable.quan_big_300, R.drawable.quan_big_100, R.drawable.quan_big_50 };

	/** 优惠券列表网络回调 */
	NetworkCallback requestCallback = new YhqNetCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.o24_yhqactivity);
		/** 初始化界面元素 */
		this.showTitleRes(R.string.o24_yhqactivity_title, R.color.title_bg_white, R.color.title_text_dark);
		this.showIconBar(R.drawable.btn_arrow_left);

		listView = (XListView) this.findViewById(R.id.listview_coupon);
		// Load-more is disabled, so only pull-to-refresh is active.
		listView.setPullLoadEnable(false);
		// The refresh listener receives this activity so it can reach the network request and
		// views.
		listView.setXListViewListener(new YhqRefreshListener(this));
		/** 获取优惠券列表 */
		this.networkManager.request(1, this.requestCallback);
	}

	/**
	 * 显示优惠券webview界面
	 * **/
	@SuppressLint("SetJavaScriptEnabled")
	final void showWebView()
	{
		// The web view is looked up on each call and made visible only here.
		listView.setVisibility(View.GONE);
		BanDoubleClickWebView webView = (BanDoubleClickWebView) this
				.findViewById(R.id.webview);
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/" + "course_yhq.html");
	}

	/** 显示优惠券ListView **/
	final void showListView()
	{
		// The placeholder layout is hidden before the list is shown.
		this.findViewById(R.id.relativeLayout).setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
		refreshAdapter();
	}

	private void refreshAdapter()
	{
		// The adapter is created and attached on the first call only; later calls just notify it
		// so the list redraws from the shared data.
		if (this.couponAdapter == null)
		{
			this.couponAdapter = new YhqAdapter(this);
			this.listView.setAdapter(this.couponAdapter);
		}
		else
		{
			this.couponAdapter.notifyDataSetChanged();
		}
	}
}
