/*
 * Shows the result Message of an image download. The optional progress bar is hidden for every
 * message. SUCCESS puts the Bitmap from obj into the ImageView. DATA_ERROR shows the placeholder
 * when one was given and clears the image otherwise; other what values leave it unchanged.
 */
package com.example.examda.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravoza.library.methods.networking.NetworkCallback;

/** 加载图片的Handler */
class ImageLoadHandler extends Handler {
    final AccountApi api;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final Integer placeholderResId;

    /** 构造 */
    ImageLoadHandler(final AccountApi api, final ProgressBar progressBar, final ImageView imageView,
            final Integer placeholderResId) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so construct
        // this on the thread that owns the views.
        super();
        this.api = api;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (null != this.progressBar) this.progressBar.setVisibility(View.GONE);
        switch (msg.what) {
            case NetworkCallback.DATA_ERROR:
                if (null != placeholderResId) this.imageView.setImageResource(placeholderResId);
                else this.imageView.setImageBitmap(null);
                break;
            case NetworkCallback.SUCCESS:
                imageView.setImageBitmap((Bitmap) msg.obj);
                break;
        }
    }
}
