/*
 * Adds a horizontal ProgressBar as a child of the WebView and always installs its own
 * ProgressClient. That client updates the bar first, then forwards each callback to the client the
 * screen supplied, or falls back to WebChromeClient's default behaviour when there is none. On
 * scroll, the bar is moved by the scroll offset, and an optional callback receives the offsets
 * together with the scaled content height and the view height.
 */
package com.bravoza.library.view.webView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top while a page loads. The bar follows the
 * page's progress whatever WebChromeClient the screen sets, since that client is wrapped.
 */
public class ProgressWebView extends WebView {

	/** Told when the page scrolls: the new and old left and top, the content height and the view height. */
	public interface OnScrollChangedCallback {
		void onScroll(int l, int t, int oldl, int oldt, int contentHeight, int height);
	}

	/**
	 * Created once in the constructor; afterwards only ProgressClient and onScrollChanged touch
	 * it.
	 */
	private final ProgressBar progressBar;
	private OnScrollChangedCallback onScrollChangedCallback;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// 3 dp converted to pixels and truncated, e.g. density 2.75 gives 8.25, which becomes 8
		// px.
		int height = (int) (3 * context.getResources().getDisplayMetrics().density);
		// WebView lays out children with AbsoluteLayout parameters; x and y of 0 put the
		// full-width bar at the top-left of the content.
		addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
		// Stays hidden until onProgressChanged reports a value below 100.
		progressBar.setVisibility(View.GONE);
		// Calls super directly, since this class's override would wrap the client again; a null
		// inner client gives a working bar even if the screen never sets a client.
		super.setWebChromeClient(new ProgressClient(null));
	}

	public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
		onScrollChangedCallback = callback;
	}

	@Override
	public void setWebChromeClient(WebChromeClient client) {
		// Every client the screen sets is wrapped, so replacing it never disconnects the bar;
		// passing null gives the same bare wrapper as the constructor.
		super.setWebChromeClient(new ProgressClient(client));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The bar stays along the top of the visible area.
		progressBar.setTranslationY(t);
		if (onScrollChangedCallback != null) {
			// getContentHeight is multiplied by the zoom scale to put it in view pixels, e.g. 2000
			// × 1.5 = 3000, comparable with t + height.
			onScrollChangedCallback.onScroll(l, t, oldl, oldt, (int) (getContentHeight() * getScale()), getHeight());
		}
	}

	/** Updates the bar, then passes every call on to the screen's client. */
	private class ProgressClient extends WebChromeClient {
		/**
		 * Null when the screen set no client; each callback then falls back to WebChromeClient's
		 * own default.
		 */
		private final WebChromeClient client;

		ProgressClient(WebChromeClient client) {
			this.client = client;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// A finished load hides the bar; any lower value shows it and sets its position
			// against the bar's default maximum of 100.
			if (newProgress >= 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
			// The bar is updated before forwarding, so the screen's client sees it already
			// changed.
			if (client != null) {
				client.onProgressChanged(view, newProgress);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			if (client != null) {
				client.onReceivedTitle(view, title);
			}
		}

		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			if (client != null) {
				client.onReceivedIcon(view, icon);
			}
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Returns the screen client's answer, so that client decides whether the dialog was
			// handled; without a client, super's default result is returned.
			return client != null ? client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return client != null ? client.onJsConfirm(view, url, message, result)
					: super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			return client != null ? client.onJsPrompt(view, url, message, defaultValue, result)
					: super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return client != null ? client.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			return client != null ? client.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
					: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
		}

		@Override
		public void onCloseWindow(WebView window) {
			if (client != null) {
				client.onCloseWindow(window);
			}
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			if (client != null) {
				client.onGeolocationPermissionsShowPrompt(origin, callback);
			} else {
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// With no screen client the custom view is not handed on anywhere.
			if (client != null) {
				client.onShowCustomView(view, callback);
			}
		}

		@Override
		public void onHideCustomView() {
			if (client != null) {
				client.onHideCustomView();
			}
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<android.net.Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			return client != null ? client.onShowFileChooser(webView, filePathCallback, fileChooserParams)
					: super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
		}

		@Override
		public void onPermissionRequest(PermissionRequest request) {
			if (client != null) {
				client.onPermissionRequest(request);
			} else {
				super.onPermissionRequest(request);
			}
		}

		@Override
		public void onPermissionRequestCanceled(PermissionRequest request) {
			if (client != null) {
				client.onPermissionRequestCanceled(request);
			} else {
				super.onPermissionRequestCanceled(request);
			}
		}

		@Override
		public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
			return client != null ? client.onJsBeforeUnload(view, url, message, result)
					: super.onJsBeforeUnload(view, url, message, result);
		}

		@Override
		public Bitmap getDefaultVideoPoster() {
			// Like the other value-returning callbacks, falls back to super only when no screen
			// client is present.
			return client != null ? client.getDefaultVideoPoster() : super.getDefaultVideoPoster();
		}
	}
}
