package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.manager.AppManager;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls this activity back with the outcome of a WeChat Pay order; it goes to the payment
 * activity that ShareHelper.payByWeChat registered, through AppManager.handlePayResult.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWeixinAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Without an answer from WeChat there is nothing to hand on.
        if (!mWeixinAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent);
        if (!mWeixinAPI.handleIntent(intent, this)) {
            finish();
        }
    }

    public void onReq(BaseReq req) {
        finish();
    }

    public void onResp(BaseResp resp) {
        // Every pay answer is passed on, failed and cancelled ones too, so the payment screen sees
        // errCode. Other answers are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppManager.getInstance().handlePayResult(resp);
        }
        // Closes whatever the answer, so control returns to the screen that started the payment.
        finish();
    }
}
