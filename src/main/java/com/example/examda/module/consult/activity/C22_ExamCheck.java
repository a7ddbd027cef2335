/*
 * Shows a score-query screen with a list of web-link entries beside a WebView. onCreate binds the
 * list first and then configures the WebView, because initWebView uses the webView found in
 * initListView. It finally issues request 1 through a handler tied to this activity. The list
 * click listener, chrome client and web client are each constructed with this activity.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.WebLink;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试资讯-查分
 */
public class C22_ExamCheck extends BaseActivity {
	private ListView listView;
	ProgressBar progressBar;
	List<WebLink> entries;
	ExamCheckAdapter adapter;
	WebView webView;
	
	Map<String, String> headers;
	NetworkCallback dataCallback = new ExamCheckHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_listquery);

		showTitleRes(R.string.title_co_cf, R.color.white,
				R.color.btn_stable_bg);
		showIconBar(R.drawable.c_back);

		initListView();
		initWebView();

		networkManager.request(1, dataCallback);
	}

	/**
	 * 初始化控件
	 */
	public void initListView() {
		entries = new ArrayList<WebLink>();
		webView = (WebView) findViewById(R.id.webview_c45_cfpage);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_c45_cf);
		listView = (ListView) findViewById(R.id.listview_c45_cf);

		adapter = new ExamCheckAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ExamCheckItemClickListener(this));

	}

	/**
	 * 初始化webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView() {
		// The user agent string comes from appSession.buildUserAgent for this particular WebView.
		webView.getSettings().setUserAgentString(appSession.buildUserAgent(hostActivity, webView));
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		// 表示支持js
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUserAgentString(appSession.buildUserAgent(hostActivity, webView));

		/**
		 * 设置是否使用缓存
		 */
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		/**
		 * 设置是否支持DomStorage
		 */
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		//set transparent
    	webView.setBackgroundColor(Color.TRANSPARENT);
    	// hide the scroll bars
    	webView.setHorizontalScrollBarEnabled(false);
    	webView.setVerticalScrollBarEnabled(false);

		// headers holds a single Referer entry. It is created here, so it stays null until
		// initWebView has run.
		headers = new HashMap<String, String>();
		headers.put("Referer", "http://www.examsite.example");

		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.setWebViewClient(new ExamCheckWebViewClient(this));
		// This call comes after the transparent setting above, so the final background is this
		// light grey.
		webView.setBackgroundColor(Color.parseColor("#f6f6f6"));
	}
}
