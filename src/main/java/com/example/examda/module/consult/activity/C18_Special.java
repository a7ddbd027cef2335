/*
 * Shows a special-topic page. onCreate sets a header with a share button, loadContent binds the
 * views and loads an HTML page into a WebView, and request 1 then goes out through a handler tied
 * to this activity. The page URL is built from the current mark's class id, or from an empty id
 * when no mark is stored. onActivityResult passes results to the auth object only while
 * appSession.needRefresh is set. onBackPressed opens the access activity for push launches when no
 * home activity is on the stack.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.view.WebPageLoader;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class C18_Special extends BaseActivity {
	TextView titleView;
	TextView subtitleView;
	TypesetTextView contentView;
	LinearLayout titleLayout;
	LinearLayout footerLayout;
	LinearLayout contentLayout;
	NetworkCallback dataCallback = new SpecialPageHandler(this);
	String classId;

	List<String> items; // 图片 集合

	boolean loaded = false;

	SpecialExpandAdapter adapter;
	LoadingDialog sharer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_special);
		showTitleRes(R.string.title_co_zt, R.color.white,
				R.color.btn_stable_bg);
		showIconBar(R.drawable.c_back);
		setIconButton(new ShareClickListener(this), R.drawable.co_add);
		loadContent();
		networkManager.request(1, dataCallback);
	}

	@SuppressLint("NewApi")
	public void loadContent() {
		items = new ArrayList<String>();
		// items starts out holding the read ids that ConsultRequest returns for this activity.
		items.addAll(new ConsultRequest(hostActivity).getReadIds());
		
		//hide the header bar
		findViewById(R.id.layout_c49_top).setVisibility(View.INVISIBLE);
		
		findViewById(R.id.layout_c49_title_card).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.layout_c49_content_card).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		titleView = (TextView) findViewById(R.id.txt_c49_title);
		subtitleView = (TextView) findViewById(R.id.txt_c49_subtitle);
		contentView = (TypesetTextView) findViewById(R.id.txt_c49_content);
		titleLayout = (LinearLayout) findViewById(R.id.layout_c49_title);
		footerLayout = (LinearLayout) findViewById(R.id.layout_c49_footer);
		contentLayout = (LinearLayout) findViewById(R.id.layout_c49_content);

		// This local variable shadows the classId field, which stays unset here. It defaults to an
		// empty string when no current mark exists.
		String classId = "";
		if (!appSession.isCurrentMarksEmpty(hostActivity)) {
			classId = appSession.getCurrentMarks(hostActivity).getClassId();
		}
		// The format string receives two strings: the class id and the literal "1". The + "" only
		// turns each into a string.
		String url = String.format(new ApiUrls().myClassAppHtmlUrl, classId + "", 1 + "");
		
		new WebPageLoader().setupWebView(hostActivity, appSession, (WebView) findViewById(R.id.webview_c49), url);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// needRefresh gates one pass: report a share event, forward the result to the auth object
		// from getTencentAuth, then reset the flag so later results skip both steps.
		if (appSession.needRefresh) {
			new ShareHelper().reportShareEvent(hostActivity);
			appSession.getTencentAuth(hostActivity).handleActivityResult(requestCode, resultCode,
					data);
			appSession.needRefresh = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 接收到推送的回退到首页 不然会跑大这个页面
	 */
	@Override
	public void onBackPressed() {
		// Only when the launch extras carry pushType 1 and no home activity is on the stack does
		// back first start the access activity, before the normal back handling finishes this one.
		if (!ActivityStack.getInstance().contains(E03_HomeActivity.class)
				&& getIntent() != null
				&& getIntent().getExtras() != null
				&& getIntent().getExtras().getInt("pushType") == 1) {
			startActivity(new Intent(hostActivity, E01_AccessActivity.class));
		}
		super.onBackPressed();
	}
}
