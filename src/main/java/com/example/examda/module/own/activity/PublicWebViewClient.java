package com.example.examda.module.own.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.example.examda.util.JsInterface;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkService;

import org.apache.http.impl.cookie.BasicClientCookie;

class PublicWebViewClient extends WebViewClient {
    final O04_PublicWebActivity activity;

    PublicWebViewClient(O04_PublicWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Cookies are synced through the activity on each page start unless the launching intent's
        // isRegis extra is true.
        if (!activity.getIntent().getBooleanExtra("isRegis", false)) {
            activity.syncCookies(activity.hostActivity, url);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String lodUrl) {
        // Returning true stops the WebView from loading the URL itself; the branches that handle a
        // link in code keep this value.
        boolean handled = true;
        if (lodUrl != null) {
            if (lodUrl.contains("/m/findpwd/succes")) {
                syncCookies(lodUrl);
                activity.finish();
            } else if (lodUrl.contains("m/register/succes?origin=android")) {
                syncCookies(lodUrl);
                activity.requestData();
            } else if (lodUrl.startsWith("intent://") || lodUrl.startsWith("tel:")) {
                // A tel: link opens the dialer without placing the call.
                if (lodUrl.startsWith("tel:")) {
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(lodUrl)));
                }
                if (lodUrl.startsWith("http") || lodUrl.startsWith("https")) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lodUrl)));
                } else if (lodUrl.startsWith("intent://im/chat")) {
                    // QQ chat link: take the target number from the "uin=" parameter
                    String uid = "";
                    for (String split : lodUrl.split("&")) {
                        if (split.contains("uin=")) {
                            uid = split.replaceAll("uin=", "");
                            continue;
                        }
                    }
                    com.tencent.connect.b.v tencent = com.tencent.connect.b.v.a("YOUR_QQ_APP_ID", activity.hostActivity);
                    int retCode = new com.tencent.open.d.a(activity.hostActivity, tencent.a()).a(activity.hostActivity, uid, "");
                    // A non-zero return code is shown in a toast together with the code.
                    if (retCode != 0) {
                        ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.public_web_view_client_toast) + ".error:" + retCode);
                    }
                }
                activity.webView.stopLoading();
                activity.finish();
                handled = false;
            } else if (lodUrl.startsWith("mqqwpa")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lodUrl)));
            } else {
                JsInterface.bind(view, activity, lodUrl);
                handled = super.shouldOverrideUrlLoading(view, lodUrl);
            }
        } else {
            handled = super.shouldOverrideUrlLoading(view, lodUrl);
        }
        // Same as returning handled.
        return !handled ? false : true;
    }

    /**
     * Copies the WebView cookie string for url into the NetworkService as one cookie named by
     * urlLoginInfo, scoped to the API host and the root path, so requests sent through that
     * service can carry it.
     */
    private void syncCookies(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        NetworkService service = CrashApplication.getInstance().getNetworkService();
        BasicClientCookie clientCookie = new BasicClientCookie(new ApiConfig().urlLoginInfo, cookie);
        clientCookie.setDomain(ApiConfig.getHost());
        clientCookie.setPath("/");
        service.addCookie(clientCookie);
    }
}
