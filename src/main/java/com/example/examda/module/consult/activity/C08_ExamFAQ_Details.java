/*
 * Shows one FAQ answer: the intent's "title" goes into a TypesetTextView and its "url" is loaded
 * into a WebView with JavaScript enabled. initView has to run before initWebView because it
 * assigns webView. A DetailsHolder is exposed to page scripts as window.imagelistner, and
 * injectImageClickScript binds each img element's click to its openImage method, passing the image
 * source.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.utils.TypesetTextView;

@SuppressLint("SetJavaScriptEnabled")
public class C08_ExamFAQ_Details extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_consult_fg_05_exam_faq_details);
        showTitleRes(R.string.c07_title_name, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.selector_show_system_menu);


        initView();
        initWebView();
    }

    private TypesetTextView titleView;

    public void initView() {
        titleView = (TypesetTextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.wv_content);
        titleView.setText(getIntent().getStringExtra("title"));
    }

    public void initWebView() {
        // The user agent from appSession is set before the first loadUrl, so the first page
        // request already carries it.
        webView.getSettings().setUserAgentString(appSession.getUserAgent(hostActivity, webView));
        WebSettings webSettings = webView.getSettings();

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);

        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and goes to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);    // do dom storage
        webSettings.setDatabaseEnabled(true);  // do database storage
        webSettings.setAppCacheEnabled(true);   // enable application cache storage


        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay (false);
        // This name must match the window.imagelistner call in injectImageClickScript, or image
        // clicks find no object.
        webView.addJavascriptInterface(new DetailsHolder(this), "imagelistner");
        webView.setBackgroundColor(Color.parseColor("#ffffff"));

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new DetailsWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }




    /**
     * Binds only the img elements present when it runs, so it has to be called after the page has
     * loaded; images added later get no handler.
     */
    final void injectImageClickScript() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }" +
                "  }" +
                "})()");
    }
    private WebView webView;

}
