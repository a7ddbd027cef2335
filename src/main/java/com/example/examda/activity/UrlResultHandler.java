package com.example.examda.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 扫描结果 URL 网络回调
 */
class UrlResultHandler extends NetworkCallback {

    private final String text;
    final E05_CaptureActivity activity;

    UrlResultHandler(E05_CaptureActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onStart() {
        // Any earlier dialog is dismissed before the field is replaced, so a previous dialog is
        // not left behind.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.dialog = new LoadingDialog(activity.hostActivity, R.string.loading, false);
    }

    @Override
    public void onFinish() {
        // This relies on onStart having created the dialog first.
        activity.dialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        handleResult(msg);
    }

    @Override
    public void onSuccess(Message msg) {
        handleResult(msg);
    }

    @Override
    public void handleResult(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 1:
                intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", text);
                intent.putExtra("type", 3);
                activity.startActivity(intent);
                break;
            default:
                if (text.startsWith("http://") || text.startsWith("https://")) {
                    intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", text);
                    intent.putExtra("type", 3);
                    activity.startActivity(intent);
                    return;
                }
                intent = new Intent(activity.hostActivity, E06_ScanResultsActivity.class);
                intent.putExtra("data", text);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public Message doRequest() {
        Message message = new Message();
        if (activity.isUrlReachable(text)) {
            message.what = 1;
        } else {
            message.what = 2;
        }
        return message;
    }
}
