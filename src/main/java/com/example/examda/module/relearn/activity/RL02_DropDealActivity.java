/*
 * Shows a web page with JavaScript, DOM storage, database storage and file access turned on, no
 * cache for loads, and the page scaled to fit the screen. Navigation inside the page goes through
 * DropDealWebViewClient. The share button uses WechatShareListener and the back button uses
 * DealClickListener.
 */
package com.example.examda.module.relearn.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.relearn.api.RelearnUrls;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.webView.ProgressWebView;

public class RL02_DropDealActivity extends BaseActivity{
	
	NetworkCallback callback = new DropDealCallback(this);
	
	LoadingDialog loadingDialog;
	
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_relearn_deal);
		
		// 设置标题
		showTitleRes(R.string.relearn_deal_title, R.color.colorPrimary, R.color.colorPrimaryDark);
		
		// 显示Icon
		showIconBar(R.drawable.ic_icon_share);
		
		ProgressWebView webview = (ProgressWebView) findViewById(R.id.action_webview);
		
		// WebView设置
		WebSettings webSettings = webview.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		// The user agent comes from the app session, built from this activity and the web view.
		webSettings.setUserAgentString(appSession.buildUserAgent(hostActivity, webview));
		// LOAD_NO_CACHE loads from the network every time, even though the app cache is turned on
		// below.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);// 设置可以访问文件
		webSettings.setAppCacheEnabled(true);// 是否使用缓存
		webSettings.setDomStorageEnabled(true);// DOM Storage
		webSettings.setDatabaseEnabled(true); // 开启 database storage API功能
		// 适应屏幕, 内容将自动缩放
		webSettings.setUseWideViewPort(true);
		// Together with the wide viewport, overview mode zooms out so the page width fits the
		// screen.
		webSettings.setLoadWithOverviewMode(true);

		// A transparent background lets the layout show through behind the page.
		webview.setBackgroundColor(Color.TRANSPARENT);
		// 不要水平滚动条
		webview.setHorizontalScrollBarEnabled(false);
		// 不要垂直滚动条
		webview.setVerticalScrollBarEnabled(false);
		webview.setWebViewClient(new DropDealWebViewClient(this));
		// 加载
		webview.loadUrl(new RelearnUrls().sevenDayUrl);
		
		setImageButton(new WechatShareListener(this), R.drawable.bt_public_share);
		
		initBackButton();
	}
	
	private void initBackButton(){
		// The layout's back button is handled by DealClickListener.
		View backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(new DealClickListener(this));
	}

}
