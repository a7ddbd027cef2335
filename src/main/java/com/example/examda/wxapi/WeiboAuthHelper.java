package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Weibo Oauth Helper
 */
public abstract class WeiboAuthHelper {
    /**
     * OAuth2.0 authenticate api
     */
    private AuthInfo authInfo;

    /**
     * SSO Handler
     */
    private SsoHandler ssoHandler;

    /**
     * Activity that hosts the authorization
     */
    Activity activity;

    /**
     * Constructor
     *
     * @param activity
     */
    public WeiboAuthHelper(Activity activity) {
        this.activity = activity;

        // Uses the same app key, redirect URL and scope as shareToWeibo, so keep both in step.
        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
                "http://www.examsite.example/",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(activity, authInfo);
    }

    /**
     * listen to return results.
     *
     * @param requestCode
     * @param responseCode
     * @param intent
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // The host activity must forward its onActivityResult here, or SSO results never reach the
        // listener.
        ssoHandler.authorizeCallBack(requestCode, responseCode, intent);
    }

    /**
     * Login method
     */
    public void login() {
        // Starts SSO login. The outcome is reported through WeiboAuthHelperListener.
        ssoHandler.a(new WeiboAuthHelperListener(this));
    }

    /**
     * Subclasses receive the parsed token after successful authorization.
     */
    public abstract void onAuthComplete(b mAccessToken);
}
