/*
 * Receives the result of a QQ or Qzone share started by ShareHelper and turns it into a success or
 * failure toast.
 */
package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.example.examda.manager.AppManager;
import com.example.examda.view.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener implements IUiListener {
    private Context context;

    final ShareHelper shareHelper;

    public QqAuthListener(final ShareHelper shareHelper, Context context) {
        this.shareHelper = shareHelper;
        this.context = context;
        // The refresh flag is raised as soon as a share starts, before its result is known and
        // whatever that result is.
        AppManager.getInstance().needRefresh = true;
    }

    public void onComplete(Object response) {
        if (null == response) {
            ToastUtil.showToastById(context, R.string.share_fail);
            return;
        }
        // A non-null response that is not a JSONObject makes this cast throw.
        JSONObject jsonResponse = (JSONObject) response;
        // An empty JSON object counts as a failed share.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            ToastUtil.showToastById(context, R.string.share_fail);
            return;
        }
        handleResponse((JSONObject) response);
    }

    /**
     * Cancelling shows no toast.
     */
    public void onCancel() {
    }

    /**
     * 处理错误消息
     */
    @Override
    public void onError(UiError e) {
        // The SDK error's b field is appended right after the failure text, with no separator.
        ToastUtil.showToast(context, context
                .getString(R.string.share_fail)
                + e.b);
    }

    /**
     * 处理结果消息
     *
     * @param response
     */
    protected void handleResponse(JSONObject response) {
        // optInt yields 0 when "ret" is absent, so a response without it counts as success.
        if (response.optInt("ret") == 0) {
            ToastUtil.showToastById(context, R.string.share_success);
        } else {
            ToastUtil.showToastById(context, R.string.share_fail);
        }
    }
}
