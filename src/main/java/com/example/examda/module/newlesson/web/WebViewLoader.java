/*
 * Drives one WebView screen through load, refresh and teardown, switching among the page, a
 * loading spinner and an error overlay; each show method makes one visible and hides the other
 * two. loadPage checks network and URL, configures the WebView and installs LoaderWebViewClient
 * and ProgressChromeClient, which call back into the package-private members here. Cookies move
 * both ways between the app's network service and the process-wide CookieManager, with subclasses
 * supplying the URL and extra cookies.
 */
package com.example.examda.module.newlesson.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.util.JsInterface;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.view.webView.ProgressWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewLoader {

	/**
	 * Once true, progress callbacks stop swapping views, so the error overlay stays up until reset
	 * or refresh clears it.
	 */
	boolean hasError;
	int scrollY;
	ProgressWebView webView;
	Activity activity;
	Handler scrollHandler = new ScrollHandler(this);

	Map<String, String> headers;

	public WebViewLoader(Activity activity, ProgressWebView webView) {
		this.activity = activity;
		this.webView = webView;
		headers = new HashMap<String, String>();
		headers.put("Referer", "");
		// CookieManager is shared by every WebView in the process, so each new loader starts from
		// an empty WebView cookie store.
		clearCookies();
	}

	public void reset() {
		// reset starts from the top and loads in mode 0, so the spinner shows while loading;
		// refresh keeps scrollY and uses mode 1.
		scrollY = 0;
		hasError = false;
		loadPage(0);
	}

	public void refresh() {
		this.hasError = false;
		this.loadPage(1);
	}

	public void destroy() {
		clearCookies();
		webView.reload();
		webView.destroy();
		System.gc();
		System.runFinalization();
	}

	final void showWebContent() {
		try {
			// Each switch runs only when the target view is not already visible, and any
			// exception, such as a view missing from the layout, is ignored.
			if (activity.findViewById(R.id.webView1).getVisibility() != View.VISIBLE) {
				activity.findViewById(R.id.webView1).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
				activity.findViewById(R.id.error_parent).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	final void showLoadingView() {
		try {
			if (activity.findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE) {
				activity.findViewById(R.id.webView1).setVisibility(View.GONE);
				activity.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.error_parent).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
	
	final void showLoadError() {
		this.showMessage(R.string.error_no_data, R.drawable.ic_blank_state);
	}

	private void showNoNetwork() {
		this.showMessage(R.string.error_no_network, R.drawable.ic_network_error);
	}

	private void showMessage(int msg, int icon) {
		this.showOverlay(activity.getString(msg), icon);
	}

	//显示加载错误覆盖层
	private void showOverlay(String msg, int icon) {
		try {
			// Because of this guard, a second message while the overlay is up leaves the first
			// text and icon in place; for example, a no-network overlay is not replaced by a later
			// load error.
			if (activity.findViewById(R.id.error_parent).getVisibility() != View.VISIBLE) {
				activity.findViewById(R.id.webView1).setVisibility(View.GONE);
				activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
				activity.findViewById(R.id.error_parent).setVisibility(View.VISIBLE);
				((ImageView) activity.findViewById(R.id.error_image)).setImageResource(icon);
				((TextView) activity.findViewById(R.id.error_text)).setText(msg);
				activity.findViewById(R.id.error_parent).setOnClickListener(new RetryClickListener(this));
			}
		} catch (Exception e) {
		}
	}

	public abstract String getUrl();

	private void loadPage(final int reloadMode) {
		// Without a network, the no-network overlay is shown and hasError is left unchanged.
		if (!new InputValidator().isNetworkAvailable(activity)) {
			this.showNoNetwork();
			return;
		}
		final String url = this.getUrl();
		// isNetworkUrl accepts only http and https URLs; anything else, including null, is treated
		// as a load error.
		if (URLUtil.isNetworkUrl(url)) {
			syncCookies(activity, getUrl());
			webView.setWebChromeClient(new ProgressChromeClient(this, reloadMode));
			webView.setOnTouchListener(new ScrollTouchListener(this));
			webView.setOnScrollChangedCallback(new ScrollChangeListener(this));
			WebSettings setting = webView.getSettings();
			setting.setAllowFileAccess(true);
			setting.setJavaScriptEnabled(true);
			setting.setUserAgentString(AppManager.getInstance().buildUserAgent(activity, webView));
			setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
			setting.setAllowFileAccess(true);
			setting.setAppCacheEnabled(true);
			setting.setDomStorageEnabled(true);
			setting.setDatabaseEnabled(true);
			JsInterface.bind(webView, activity, url);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setHorizontalScrollBarEnabled(false);
			webView.setVerticalScrollBarEnabled(false);
			webView.setDownloadListener(new DownloadStartListener(this));
			webView.setWebViewClient(new LoaderWebViewClient(this));
			// Posted rather than run here, so the load happens after this setup has returned, from
			// the view's message queue.
			webView.post(new LoadUrlRunnable(this));
		} else {
			this.hasError = true;
			this.showLoadError();
		}
	}

	// 保存cookie
	void saveCookies(String url) {
		// Goes the other way from syncCookies: the WebView's whole cookie string for the URL is
		// stored in the network service as one cookie for the API host and path /.
		String cookieStr = CookieManager.getInstance().getCookie(url);
		com.bravoza.library.methods.networking.NetworkService service = CrashApplication.getInstance().getNetworkService();
		ApiConfig config = new ApiConfig();
		BasicClientCookie cookie = new BasicClientCookie(config.urlLoginInfo, cookieStr);
		cookie.setDomain(ApiConfig.getHost());
		cookie.setPath("/");
		service.addCookie(cookie);
	}

	//同步所有Cookie
	void syncCookies(Context context, String url) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		List<Cookie> cookies = CrashApplication.getInstance().getNetworkService().getCookies();
		// A null URL gives a null host, so no stored cookie is copied, though applyCookies and the
		// sync still run.
		String host = url == null ? null : Uri.parse(url).getHost();
		int size = cookies.size();
		for (int i = 0; i < size; i++) {
			Cookie cookie = cookies.get(i);
			if (!domainMatches(host, cookie.getDomain())) {
				continue;
			}
			// Each matching cookie becomes a string such as a=1;domain=.example.com;path=/; set
			// against the page URL.
			String cookieString = new StringBuffer().append(cookie.getName() + "=" + cookie.getValue() + ";")
					.append("domain=" + cookie.getDomain() + ";").append("path=" + cookie.getPath() + ";").toString();
			cookieManager.setCookie(url, cookieString);
		}
		this.applyCookies(cookieManager);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * For example, host m.example.com matches domain .example.com (leading dot dropped, then a
	 * suffix after a dot), while badexample.com does not, and an empty or lone-dot domain matches
	 * nothing.
	 */
	private static boolean domainMatches(String host, String domain) {
		if (host == null || domain == null) {
			return false;
		}
		String h = host.toLowerCase();
		String d = domain.toLowerCase();
		if (d.startsWith(".")) {
			d = d.substring(1);
		}
		return d.length() > 0 && (h.equals(d) || h.endsWith("." + d));
	}

	public abstract void applyCookies(CookieManager cookieManager);

	// 清空所有Cookie
	private void clearCookies() {
		CookieSyncManager.createInstance(activity);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
	}

}
