/*
 * Lists the Sina Weibo, QQ and WeChat account links and starts each provider's login flow.
 * onCreate reads three "isBind" booleans from the intent and shows each row as either an unbind or
 * a bind action. Every onResume re-attaches the row listeners and, after a WeChat attempt, can
 * start a network request. The start methods record the launched flow in requestCode before
 * handing control to the provider, and onActivityResult uses that value to forward results only
 * for the Sina flow. onTrdPartyClick checks login and password state before opening the account
 * input dialog.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.util.ImageCompressor;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.example.examda.wxapi.WeiboAuthHelper;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.tencent.tauth.Tencent;

public class O19_TrdPartyBindActivity extends BaseActivity {

    String randomState;
    /**
     * Holds the last provider flow started: 0 before any, 1192994 for Sina, 1192993 for WeChat and
     * 1192995 for QQ. It is never reset, and it shares its name with the onActivityResult
     * parameter.
     */
    private int requestCode = 0;

    /**
     * Holds the SinaAuthListener built in onCreate, which drives the Sina login and receives its
     * activity results.
     */
    private WeiboAuthHelper wxHandler;

    int partyType;
    String platform;

    boolean bindSina;
    boolean bindQq;
    boolean bindWechat;
    /**
     * True when at least one of the three providers is already bound.
     */
    boolean anyBound;

    String openId;
    String accessToken;
    String cityId;

    NetworkCallback callback = new TrdPartyBindTask(this);
    LoadingDialog dialog;
    LoadingDialog loadingDialog;

    /**
     * QQ登录
     */
    public Tencent tencentAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirdparty_bind);
        showTitle(getString(R.string.thirdpartybind), R.color.title_dark, R.color.title_bar_bg);
        showIconBar(R.drawable.btn_home_selector);

        ImageButton button = (ImageButton) findViewById(R.id.back_btn);
        int p = (int) getResources().getDimension(R.dimen.padding_thirdparty_inner);
        // Removes only the left padding; getDimension returns pixels as a float, which the cast
        // truncates.
        button.setPadding(0, p, p, p);

        randomState = TextDateUtil.getDateOffset(15);

        // A missing extra counts as not bound, so that row shows its bind label and selector icon.
        bindSina = getIntent().getBooleanExtra("isBindSina", false);
        bindQq = getIntent().getBooleanExtra("isBindQq", false);
        bindWechat = getIntent().getBooleanExtra("isBindWechat", false);

        ((TextView) findViewById(R.id.sina_btn_txt)).setText(bindSina? getString(R.string.unbind) : getString(R.string.bind_sina));
        ((ImageView) findViewById(R.id.sina_btn_img)).setImageDrawable(bindSina?
                                        getResources().getDrawable(R.drawable.userbutton_binding_sina) : getResources().getDrawable(R.drawable.btn_bind_sina_selector));

        ((TextView) findViewById(R.id.qq_btn_txt)).setText(bindQq? getString(R.string.unbind) : getString(R.string.bind_qq));
        ((ImageView) findViewById(R.id.qq_btn_img)).setImageDrawable(bindQq?
                                        getResources().getDrawable(R.drawable.userbutton_binding_qq) : getResources().getDrawable(R.drawable.btn_bind_qq_selector));

        ((TextView) findViewById(R.id.wechat_btn_txt)).setText(bindWechat? getString(R.string.unbind) : getString(R.string.bind_wechat));
        ((ImageView) findViewById(R.id.wechat_btn_img)).setImageDrawable(bindWechat?
                                        getResources().getDrawable(R.drawable.userbutton_binding_wechat) : getResources().getDrawable(R.drawable.btn_bind_wechat_selector));

        anyBound = bindQq || bindSina || bindWechat;

        // Created in onCreate, so startSinaBind and onActivityResult rely on onCreate having run
        // first.
        wxHandler = new SinaAuthListener(this, hostActivity);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every resume, so returning from the WeChat app re-runs the
        // WeChat check and replaces the three row listeners.
        registerListeners();
        super.onResume();
    }

    final void startSinaBind() {
        // 新浪微博
        requestCode = 1192994;
        wxHandler.login();
    }

    final void startWechatBind() {
        ImageCompressor compressor = new ImageCompressor();
        boolean isInstalled = compressor.isWeChatInstalled(hostActivity);
        // When WeChat is absent, only a one-button tip dialog is shown and requestCode keeps its
        // previous value.
        if(!isInstalled){
            DialogHelper.showOneButtonRes(hostActivity, R.string.tip, getString(R.string.uninstallwechat), R.string.confirm, null);
        } else {
            // 微信
            requestCode = 1192993;
            ShareHelper sh = new ShareHelper();
            sh.loginWeChat(hostActivity);
        }
    }

    final void startQqBind() {
        ImageCompressor compressor = new ImageCompressor();
        boolean isInstalled = compressor.isQqInstalled(hostActivity);
        if(!isInstalled){
            DialogHelper.showOneButtonRes(hostActivity, R.string.tip, getString(R.string.uninstallqq), R.string.confirm, null);
        } else {
            // QQ
            requestCode = 1192995;
            // The Tencent instance is created lazily on the first QQ attempt and reused after
            // that.
            if(tencentAuth == null){
                tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", hostActivity);
            }
            tencentAuth.login(hostActivity, "all", new QQLoginListener(this));
        }
    }

    private void registerListeners() {
        // Fires request 3 only when the last flow was WeChat and appSession.isReady() is false.
        // Because requestCode is not cleared, later resumes repeat the request for as long as
        // isReady() stays false.
        if(requestCode == 1192993 && !appSession.isReady()) {
            networkManager.request(3, new WechatLoginTask(this));
        }

        findViewById(R.id.sina_bind_layout).setOnClickListener(new SinaBindClickListener(this));
        findViewById(R.id.qq_bind_layout).setOnClickListener(new QqBindClickListener(this));
        findViewById(R.id.wechat_bind_layout).setOnClickListener(new WechatBindClickListener(this));
    }

    /**
     * Logged-out users go to the login screen; logged-in users whose isUpdatePwd() is false get a
     * toast and the profile-completion screen; all others get the account input dialog.
     */
    final void onTrdPartyClick() {
        if(appSession.isLoggedOut(hostActivity)){
            startActivity(new Intent(hostActivity, NO01_UserLoginActivity.class));
        } else if(!appSession.getUserInfo(hostActivity).isUpdatePwd()){
            ToastUtil.showToast(hostActivity, getString(R.string.firstset_pwd));
            startActivity(new Intent(hostActivity, O20_CompleteInfoActivity.class));
        } else{
            new AccountInputDialogListener(this, hostActivity).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the stored field, not the incoming parameter, so QQ and WeChat results are not
        // forwarded here.
        if(this.requestCode == 1192994) {
            wxHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
