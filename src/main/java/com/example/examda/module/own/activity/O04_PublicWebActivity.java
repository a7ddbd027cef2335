/*
 * Shows the web page named by the launching Intent's "url" extra in a ProgressWebView, with the
 * title bar styled by the "type" extra. All WebView cookies are cleared on create and on destroy.
 * Unless "isRegis" is set, the network service's cookies are then copied in before the first load.
 * The page is loaded with a Referer header, and JsInterface is bound to the URL being shown; back
 * navigation rebinds it to the previous history entry. A URL stored under the "JSRUL" preference
 * is loaded when request code 16 arrives without needing login, or after the login screen returns
 * "succ" of "1000".
 */
package com.example.examda.module.own.activity;

import android.graphics.Color;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.util.JsInterface;
import com.example.examda.util.PreferenceUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.webView.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.cookie.Cookie;

public class O04_PublicWebActivity extends BaseActivity {

    ProgressWebView webView;
    private Map<String, String> headers;
    LoadingDialog dialog;
    LoadingDialog loadingDialog;
    /**
     * Receives the results of requestData, which issues network request 1.
     */
    private NetworkCallback networkListener = new PublicWebCallback(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CookieSyncManager.createInstance(hostActivity);
        CookieManager cookieManager = CookieManager.getInstance();
        // Clearing before initWebView runs means the page sees only the cookies that syncCookies
        // copies in, not ones left by an earlier page.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        setContentView(R.layout.a_o04_publicwebview);
        headers = new HashMap<>();
        headers.put("Referer", "www.233.com");
        // Bundle.getInt returns 0 for a missing key, so an absent "type" takes the final branch.
        // Types 1 and 3 get the main-colour title, 2 also gets a share button, and any other value
        // gets the title_color style with the selector back icon.
        if (getIntent().getExtras().getInt("type") == 1
                || getIntent().getExtras().getInt("type") == 3) {
            showTitle(getIntent().getStringExtra("title"), R.color.common_main,
                    R.color.common_gray);
            showIconBar(R.drawable.nav_btn_back);
        } else if (getIntent().getExtras().getInt("type") == 2) {
            showTitle(getIntent().getStringExtra("title"), R.color.common_main,
                    R.color.common_gray);
            showIconBar(R.drawable.nav_btn_back);
            setImageButton(new ShareClickListener(this), R.drawable.i_share_btn);
        } else {
            showTitle(getIntent().getStringExtra("title"), R.color.title_color,
                    R.color.common_white);
            showIconBar(R.drawable.nav_btn_back_selector);
        }
        setTouchEnabled(false);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // Cookies are wiped again on exit so this page's session does not carry into the next
        // WebView opened.
        CookieSyncManager.createInstance(hostActivity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        super.onDestroy();
        webView.reload();
        webView.destroy();
        System.gc();
        System.runFinalization();
    }

    /**
     * 把应用的 cookie 同步到 WebView.
     */
    public void syncCookies(final Context context, final String url) {
        // Each cookie becomes one string set against the given URL; for example, name "sid", value
        // "abc", domain ".a.com" and path "/" give "sid=abc;domain=.a.com;path=/;". The final sync
        // pushes every cookie set in the loop into WebView storage.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (final Cookie cookie : CrashApplication.getInstance().getNetworkService().getCookies()) {
            final StringBuffer sb = new StringBuffer();
            sb.append(
                    new StringBuilder().append(cookie.getName()).append("=")
                            .append(cookie.getValue()).append(";").toString())
                    .append("domain=" + cookie.getDomain() + ";")
                    .append("path=" + cookie.getPath() + ";");
            cookieManager.setCookie(url, sb.toString());
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 加载webView
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled", "HandlerLeak"})
    private void initWebView() {

        // Registration pages open without the app's session cookies.
        if (!getIntent().getBooleanExtra("isRegis", false)) {
            syncCookies(hostActivity, getIntent().getStringExtra("url"));
        }
        webView = (ProgressWebView) findViewById(R.id.webview);
        webView.setWebChromeClient(new PublicWebChromeClient(this));
        final WebSettings ws = webView.getSettings();
        ws.setAllowFileAccess(true);// 设置允许访问文件数据
        ws.setJavaScriptEnabled(true);
        // 设置自己的UA 和verison
        ws.setUserAgentString(appSession.getUserAgent(hostActivity, webView));
        // Pages are always fetched from the network rather than the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置允许访问文件数据
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        ws.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        ws.setDatabaseEnabled(true);
        // The bridge is bound before loadUrl so the first page can use it.
        JsInterface.bind(webView, this, getIntent().getStringExtra("url"));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setDownloadListener(new PublicWebDownloadListener(this));
        webView.setWebViewClient(new PublicWebViewClient(this));
        // The headers map carries only the Referer set in onCreate.
        webView.loadUrl(getIntent().getStringExtra("url"), headers);
    }

    /**
     * 请求数据
     */
    final void requestData() {
        networkManager.request(1, networkListener);
    }

    /**
     * 处理按下返回键
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Requiring a repeat count of 0 stops a held back key from popping several pages at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                WebBackForwardList history = webView.copyBackForwardList();
                // canGoBack guarantees the current index is at least 1, so current index minus one
                // is a valid entry and is the page goBack lands on.
                JsInterface.bind(webView, this, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                webView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The registration flow leads back to the login screen on exit.
        if (getIntent().getBooleanExtra("isRegis", false)) {
            startActivity(new Intent(hostActivity,
                    NO01_UserLoginActivity.class));
        }
        // When the home screen is not on the stack and the page was opened with pushType 1,
        // E01_AccessActivity is started so leaving this page still lands inside the app.
        if (!ActivityStack.getInstance().contains(E03_HomeActivity.class)) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                if (getIntent().getExtras().getInt("pushType") == 1) {
                    startActivity(new Intent(hostActivity,
                            E01_AccessActivity.class));
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Request code 0 is the login screen started from onContextReady.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    if (data.getStringExtra("succ").equals("1000")) {
                        final Object object = PreferenceUtil.getPreference(
                                hostActivity, "JSRUL", "");
                        // An empty or non-String preference means no URL was saved, so nothing is
                        // loaded.
                        if ((object instanceof String)
                                && !object.toString().equals("")) {
                            webView.reload();
                            webView.loadUrl(object.toString());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onContextReady(final Context context, final int requestCode) {

        switch (requestCode) {
            // If login is needed, the saved URL is loaded later through onActivityResult with code
            // 0; otherwise it is loaded at once.
            case 16:
                if (appSession.needLogin(hostActivity)) {
                    Intent intent = new Intent(hostActivity, NO01_UserLoginActivity.class);
                    hostActivity.startActivityForResult(intent, 0);
                } else {
                    final Object object = PreferenceUtil.getPreference(
                            hostActivity, "JSRUL", "");
                    if ((object instanceof String)
                            && !object.toString().equals("")) {
                        webView.loadUrl(object.toString());
                    }
                }
                break;
        }
    }

}
