/*
 * Hosts the login screen. onCreate sets up the title bar, sends the three third-party buttons and
 * the reset label to one shared click listener, and installs LoginTabListener on the tab group.
 * The shared appSession.showSmsLogin flag picks the starting tab once and is then cleared.
 * pendingRequest decides whether onResume calls checkLoginStatus and whether onActivityResult is
 * passed on to the third-party helper. requestCallback receives the response to the request that
 * checkLoginStatus sends.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.own.security.SmsCountdown;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.WeiboAuthHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

public class NO01_UserLoginActivity extends BaseFragmentActivity {

    private FrameLayout fragmentContainer;
    private RadioGroup radioGroup;
    /**
     * Field initializers run in the constructor, so this listener already holds the activity
     * before onCreate has found any views.
     */
    private View.OnClickListener clickListener = new LoginClickListener(this);
    RadioButton loginRadio, smsRadio;
    LinearLayout tabBar;
    /**
     * Starts at 0, so neither onResume nor onActivityResult does anything until other code stores
     * one of the two values they compare against.
     */
    int pendingRequest = 0;
    String  username, password, token;

    LoadingDialog loadingDialog;
    //第三方登录
    WeiboAuthHelper thirdPartyLogin;

    VerifyCodeFragment loginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no01_user_login_activity);
        showIconBar(R.drawable.btn_arrow_left);
        showTitleRes(R.string.no01_user_login_activity_title, R.color.title_bg_white, R.color.no01_user_login_activity_title_text);
        setTextButtonRes(new RegisterClickListener(this),
                R.string.no01_user_login_activity_button, R.color.no01_user_login_activity_title_text);
        fragmentContainer = (FrameLayout) findViewById(R.id.no01_user_login_activity_fragment_container);
        tabBar = (LinearLayout) findViewById(R.id.tabBar);
        findViewById(R.id.sinaButton).setOnClickListener(clickListener);
        findViewById(R.id.tencentButton).setOnClickListener(clickListener);
        findViewById(R.id.weChatButton).setOnClickListener(clickListener);
        findViewById(R.id.resetAccountLabel).setOnClickListener(clickListener);
        radioGroup = (RadioGroup) findViewById(R.id.tabGroup);
        loginRadio = (RadioButton) findViewById(R.id.loginRadio);
        smsRadio = (RadioButton) findViewById(R.id.smsRadio);
        loginHelper = new VerifyCodeFragment();
        radioGroup.setOnCheckedChangeListener(new LoginTabListener(this));
        // The flag is cleared before use, so the SMS tab opens only on this one launch. No
        // fragment is shown directly on this path. Checking smsRadio fires the tab listener
        // registered just above, so that registration must stay before setChecked.
        if (appSession.showSmsLogin) {
            appSession.showSmsLogin = false;
            loginRadio.setChecked(false);
            smsRadio.setChecked(true);
        } else {
            showFragment(new AccountInputFragment());
        }
        CrashApplication.getInstance().getNetworkService().clear();
        thirdPartyLogin = new SinaAuthListener(this, hostActivity);
    }

    /**
     * Clears any views left in the container, then replaces the fragment. commitAllowingStateLoss
     * lets the commit succeed after the state is saved, but the change may be lost if the activity
     * is recreated.
     */
    protected void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragmentContainer.removeAllViews();
        transaction.replace(R.id.no01_user_login_activity_fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only this exact value triggers the status check on return to the screen; any other
        // value, including the initial 0, skips it.
        if (pendingRequest == 1192993) {
            checkLoginStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the third-party login helper
        if (pendingRequest == 1192994) {
            thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void checkLoginStatus() {
        // The request is sent only after a WeChat auth code has arrived (WXEntryActivity clears
        // isReady; logout sets it again).
        if (!(appSession.isReady())) {
            // Request type 3 goes through the base class's networkManager, and its result is
            // delivered to requestCallback.
            networkManager.request(3, requestCallback);
        }
    }

    @Override
    protected void onDestroy() {
        // Taken from the static getCurrent rather than from a field of this activity; the null
        // check covers the case where no countdown exists.
        SmsCountdown smsCountdown = SmsCountdown.getCurrent();
        if (smsCountdown != null) {
            smsCountdown.reset();
        }
        super.onDestroy();
    }

    /**
     * Declared below onCreate but still assigned in the constructor, so it is set before
     * checkLoginStatus can run.
     */
    NetworkCallback requestCallback = new UserLoginTask(this);
}
