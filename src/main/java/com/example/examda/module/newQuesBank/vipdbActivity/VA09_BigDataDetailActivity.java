/*
 * Opens a web page about the VIP big-data feature for the current class. onCreate hides the
 * purchase prompt when the "isOpenedVip" extra is true and wires the prompt's button to
 * BigDataOpenVipClickListener. It then configures the WebView for scripts, DOM storage and wide
 * viewports, and loads a URL built from the current class id, a fixed "2" and the user id. Page
 * events go to a StudyImageClickListener web client that is set before the load.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.bravoza.library.view.webView.ProgressWebView;

@SuppressLint("SetJavaScriptEnabled")
public class VA09_BigDataDetailActivity extends BaseActivity {

	private ProgressWebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va09_big_data_detail_activity);
		
		showIconBar(R.drawable.btn_arrow_left);
		showTitle(getString(R.string.va09_big_data_detail_activity_title), R.color.title_bg_white, R.color.title_text_dark);
		
		boolean isOpenedVip = getIntent().getBooleanExtra("isOpenedVip", false);
		
		// The extra defaults to false, so the prompt is shown unless the caller states that the
		// VIP is open.
		findViewById(R.id.va09_big_data_detail_activity_view).setVisibility(isOpenedVip ? View.GONE : View.VISIBLE);
		
		findViewById(R.id.va09_big_data_detail_activity_view_2).setOnClickListener(new BigDataOpenVipClickListener(this));
		
		webView = (ProgressWebView) findViewById(R.id.neb03_ebook_read_activity_content_container);
		
		WebSettings webSettings = webView.getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString(appSession.getUserAgent(hostActivity, webView));
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        
        // Together with the next line, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setBackgroundColor(0); // 设置背景色透明
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        
        // Stays empty when nobody is logged in, so the URL is still built, with an empty last
        // argument.
        String userId = "";
		if(!appSession.isNotLogin(hostActivity)){
			userId = appSession.getLoginUser(hostActivity).getUid();
		}
        
        String abountUrl = new ApiConfig().urlVipAbout;
        // String.format fills the template's placeholders in order with the class id, "2" and
        // userId.
        String bigDataUrl =  String.format(abountUrl, appSession.getCurrentClass(CrashApplication.getInstance()).getClassId(),"2", userId);
        
        // Set before loadUrl so that the client receives the first page load.
        webView.setWebViewClient(new StudyImageClickListener(this));
        
        webView.loadUrl(bigDataUrl);
	}

}
