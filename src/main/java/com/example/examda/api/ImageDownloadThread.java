/*
 * Fetches the captcha image from ApiConfig.urlCaptcha on its own thread and reads the whole body
 * into memory. It decodes the bytes to a Bitmap and posts a Message to the given Handler, with
 * what set to SUCCESS or DATA_ERROR and obj carrying the bitmap. The optional HttpInterceptor
 * adjusts the request before it is sent and is called again after a 200 response.
 */
package com.example.examda.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravoza.library.methods.networking.HttpClientFactory;
import com.bravoza.library.methods.networking.HttpInterceptor;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/** 执行下载网络图片 */
class ImageDownloadThread extends Thread {
    final AccountApi api;
    private final HttpInterceptor networkHelper;
    private final Context context;
    private final Handler handler;

    /**
     * 构造
     */
    ImageDownloadThread(final AccountApi api, final HttpInterceptor networkHelper, final Context context,
            final Handler handler) {
        super();
        this.api = api;
        this.networkHelper = networkHelper;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 此处需要调用Looper.prepare()
        Looper.prepare();
        final Message msg = new Message();
        try {
            // what is set to SUCCESS up front, so a non-200 status still sends SUCCESS, with obj
            // left null.
            msg.what = NetworkCallback.SUCCESS;
            final HttpGet httpRequest = new HttpGet(new ApiConfig().urlCaptcha);
            final DefaultHttpClient client = HttpClientFactory.create();
            // The interceptor is optional; when it is null the request goes out as
            // HttpClientFactory built it.
            if (null != networkHelper) networkHelper.buildRequest(context, httpRequest, client);
            final HttpResponse response = client.execute(httpRequest);
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                final InputStream is = response.getEntity().getContent();
                final byte[] buffer = new byte[1024];
                int len;
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Copies the body in 1024-byte chunks until read returns -1, so an image of any
                // size ends up whole in baos.
                while (-1 != (len = is.read(buffer))) {
                    baos.write(buffer, 0, len);
                }
                final byte[] data = baos.toByteArray();
                // decodeByteArray returns null for bytes it cannot decode, and that null reaches
                // the handler under SUCCESS.
                final Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                msg.obj = bm;
                if (null != networkHelper) networkHelper.onResponse(context, response, client);
            }
        } catch (final UnsupportedEncodingException e) {
            // All three catches turn a failure into DATA_ERROR, since both narrower exceptions are
            // kinds of IOException.
            msg.what = NetworkCallback.DATA_ERROR;
        } catch (final ClientProtocolException e) {
            msg.what = NetworkCallback.DATA_ERROR;
        } catch (final IOException e) {
            msg.what = NetworkCallback.DATA_ERROR;
        }
        // 发送处理消息
        handler.sendMessage(msg);
        // Quits this thread's looper before entering it, so the loop returns at once and the
        // thread ends.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
