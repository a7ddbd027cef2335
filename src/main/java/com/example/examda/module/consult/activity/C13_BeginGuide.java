/*
 * Shows a guide screen with a tag list beside a WebView. onCreate builds the views, then
 * configures the WebView, then issues request 1 through the network manager using a handler that
 * holds this activity. The tag adapter is given the same classList instance and the initial
 * selectedPosition, and the item-click listener and WebView client also receive this activity.
 * These helpers work through the activity's package-visible fields. injectImageClickListener only
 * reaches images already in the loaded page, because the script looks up img elements when it
 * runs.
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
import com.example.examda.entitys.ExamClassList;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试信息-备考指南
 */
@SuppressLint("SetJavaScriptEnabled")
public class C13_BeginGuide extends BaseActivity {
	WebView webView;
	private ProgressBar progressBar;
	private ListView listView;
	TagAdapter adapter;
	List<ExamClassList> classList;
	List<ExamClassList> subClassList;
	/**
	 * The handler is created with this activity so that it can reach classList and the views. It
	 * is first used in onCreate, after initViews has created the lists.
	 */
	NetworkCallback dataCallback = new BeginGuideHandler(this);
	int selectedPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_funtion_beginguide);

		showTitleRes(R.string.title_zxzx_wsk, R.color.white,
				R.color.btn_stable_bg);
		showIconBar(R.drawable.c_back);

		initViews();
		initWebView();

		networkManager.request(1, dataCallback);
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		classList = new ArrayList<ExamClassList>();
		subClassList = new ArrayList<ExamClassList>();
		webView = (WebView) findViewById(R.id.webview_c38_guide);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_c38);
		listView = (ListView) findViewById(R.id.listview_c38_tags);
		// 设置适配器
		adapter = new TagAdapter(this, classList, selectedPosition);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GuideTagClickListener(this));
	}

	/**
	 * 初始化webview
	 */
	public void initWebView() {
		WebSettings webSettings = webView.getSettings();
		// 表示支持js
		webSettings.setJavaScriptEnabled(true);
		// 设置适应屏幕
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 设置支持DomStorage
		webSettings.setDomStorageEnabled(true);
		// 启用数据库存储
		webSettings.setDatabaseEnabled(true);
		// 启用Application Caches
		webSettings.setAppCacheEnabled(true);

		// The bridge is registered under the name that the injected script calls as
		// window.imagelistner. If either name changes alone, image taps call nothing.
		webView.addJavascriptInterface(new GuideHolder(this), "imagelistner");
		webView.setBackgroundColor(Color.parseColor("#ffffff"));
		webView.setWebViewClient(new GuideWebViewClient(this));
	}

	/**
	 * webview注入JS代码
	 */
	final void injectImageClickListener() {
		// Runs a script in the current page that sets an onclick on every img element present at
		// that moment. Each handler forwards the image's src to openImage on the bridge registered
		// in initWebView.
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}
}
