package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.manager.AppManager;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls this activity back with the answer to a login (or share) request. A granted login
 * leaves its code in the session token and marks the session not ready, so the screen that asked
 * (O19 bind, NO01 login) exchanges the code for an access token when it resumes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWeixinAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false skips the check of the WeChat app's signature.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Without an answer from WeChat there is nothing to hand on.
        if (!mWeixinAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent, not the one this activity started with.
        setIntent(intent);
        // handleIntent calls onReq or onResp before it returns true.
        if (!mWeixinAPI.handleIntent(intent, this)) {
            finish();
        }
    }

    public void onReq(BaseReq req) {
        // Requests started by WeChat are not handled; the screen only closes.
        finish();
    }

    public void onResp(BaseResp resp) {
        // Only a granted login is passed on; a cancelled or denied one, and share answers, just
        // close this screen.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH
                && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppManager appConfig = AppManager.getInstance();
            // The cast holds because the type was checked to be COMMAND_SENDAUTH.
            appConfig.setToken(((SendAuth.Resp) resp).code);
            appConfig.isReady = false;
        }
        // This screen has no UI of its own, so it always closes.
        finish();
    }
}
