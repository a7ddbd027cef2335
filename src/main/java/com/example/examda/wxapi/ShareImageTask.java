/*
 * Download step of a Weibo or WeChat share started by ShareHelper.shareByType. doRequest fetches
 * imageUrl into a Bitmap, or null on any exception, and returns it in a Message. onSuccess and
 * onFailure both reach handleResult, which limits the bitmap to 120 pixels wide and calls the
 * ShareHelper method that matches shareType. onStart and onFinish show and dismiss the loading
 * dialog through the helper's shared loadingDialog field.
 */
package com.example.examda.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.utils.BitmapUtil;

class ShareImageTask extends com.bravoza.library.methods.networking.NetworkCallback {
    private final Context context;
    private final int shareType;
    private final String title;
    private final String summary;
    private final String targetUrl;
    private final String imageUrl;
    final ShareHelper shareHelper;

    ShareImageTask(final ShareHelper shareHelper, final Context context,
                   final int shareType, final String title,
                   final String summary, final String targetUrl,
                   final String imageUrl) {
        super();
        this.shareHelper = shareHelper;
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onStart() {
        // Runs before the background work. This shared dialog field must be set before onFinish()
        // dismisses it.
        shareHelper.loadingDialog = new LoadingDialog(context,
                R.string.loading_share_data, false);
    }

    @Override
    public void onFinish() {
        // Dismisses whatever loadingDialog holds now, which is the dialog created by the most
        // recent onStart on this helper.
        shareHelper.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message message) {
        // onFailure and onSuccess both forward to handleResult, so success and failure paths both end in a share attempt.
        onSuccess(message);
    }

    @Override
    public void onSuccess(Message message) {
        handleResult(message);
    }

    @Override
    public void handleResult(Message msg) {
        Bitmap bitmap = null;
        BitmapUtil mImageUtil = null;
        int width;
        int height;
        // A null or non-Bitmap obj leaves bitmap null, and each share method then falls back to
        // the app icon.
        if (msg.obj != null) {
            if (msg.obj instanceof Bitmap)
                bitmap = (Bitmap) msg.obj;
            if (bitmap != null) {
                // A bitmap wider than 120 pixels is scaled to 120 wide with proportional,
                // truncated height: 480×360 becomes 120×90, and 500×333 becomes 120×79.
                if (bitmap.getWidth() > 120) {
                    mImageUtil = new BitmapUtil();
                    width = 120;
                    height = (int) (width * 1.0 * bitmap.getHeight() / bitmap
                            .getWidth());
                    bitmap = mImageUtil.scaleBitmap(bitmap, width, height);
                } else {
                    // Otherwise scaleBitmap gets the bitmap's own size, so the dimensions stay the
                    // same.
                    mImageUtil = new BitmapUtil();
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                    bitmap = mImageUtil.scaleBitmap(bitmap, width, height);
                }
            }
        }
        // Only 1179649, 1179650 and 1179651 map to a share; any other shareType ends here with
        // nothing sent.
        switch (shareType) {
            case 1179649:
                shareHelper.shareToWeibo(context, title, summary,
                        targetUrl, bitmap);
                break;
            case 1179650:
                shareHelper.shareWebpageToWeChatTimeline(context, title,
                        summary, targetUrl, bitmap);
                break;
            case 1179651:
                shareHelper.shareWebpageToWeChatSession(context, title,
                        summary, targetUrl, bitmap);
                break;
        }
    }

    @Override
    public Message doRequest() {
        Message msg = new Message();
        // what is 1 whether or not the download worked; only obj tells the two apart.
        msg.what = 1;
        try {
            BitmapUtil mImageUtils = null;
            Bitmap bitmap;
            mImageUtils = new BitmapUtil();
            bitmap = mImageUtils.downloadBitmap(imageUrl);
            msg.obj = bitmap;
        } catch (Exception e) {
            // Any exception from the download gives a null obj instead of an error.
            msg.obj = null;
        }
        return msg;
    }
}
