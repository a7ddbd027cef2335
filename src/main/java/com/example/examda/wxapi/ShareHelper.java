/*
 * Groups the app's third-party actions: Alipay and WeChat payment, a customer-service chat,
 * dialing the service number, WeChat login, and sharing a web page to Weibo, WeChat chat or
 * moments, QQ and Qzone. Shares enter through showShareDialog, whose five listeners each call
 * shareByType with a fixed code. shareByType checks that the matching client is installed, sends
 * QQ and Qzone shares straight out, and hands the other codes to ShareImageTask. That task
 * downloads the image and calls back into shareToWeibo or one of the two WeChat methods.
 * loadingDialog is the one field ShareImageTask shares with this helper.
 */
package com.example.examda.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.util.BitmapCompressor;
import com.example.examda.util.ImageCompressor;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.ImageTextCallback;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.dialog.OptionsDialogHelper;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.utils.BitmapUtil;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHelper {

    public ShareHelper() {

    }

    /**
     * ShareImageTask.onStart writes this field and its onFinish dismisses it, so it holds the
     * loading dialog of the most recently started image download on this helper.
     */
    LoadingDialog loadingDialog;

    /**
     * Pay by alipay
     *
     * @param context
     * @param callback
     * @param payOrder
     */
    @SuppressLint("HandlerLeak")
    public void payByAlipay(final Context context, final PayResultCallback callback,
                            final String payOrder) {
        // new Handler needs a Looper on the calling thread, so this must run on a Looper thread
        // such as the main thread; the RuntimeException thrown otherwise is caught here and shown
        // as a toast. Failures inside the started thread are not caught by this block.
        try {
            // Built before the thread starts, so the payment result is delivered back on the
            // caller's thread and the callback runs there.
            Handler mHandler = new PayResultHandler(this, callback);

            AlipayThread payThread = new AlipayThread(this, context, payOrder, mHandler);
            payThread.start();
        } catch (Exception e) {
            ToastUtil.showToast(context, "Failure calling remote service");
        }
    }

    /**
     * WeChat Payment
     *
     * @param context
     * @param key
     */
    @SuppressLint("DefaultLocale")
    public void payByWeChat(final P02_OrderPaymentActivity context, final String key) {
        AppManager appConfig = AppManager.getInstance();
        appConfig.setPaymentActivity(context);
        // 生成到IWXAPI代理实例，并把微信注册到weixin里
        IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(context, null);
        mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
        // 初始化预支付订单请求参数
        String paymentString = new com.bravoza.library.methods.util.DigestUtil().digest("YOUR_PAYMENT_KEY_SEED");
        // The decryption key is the first 8 characters of this digest, lowercased and turned into
        // bytes; a digest shorter than 8 characters makes substring throw.
        String paymentKey = paymentString.substring(0, 8).toLowerCase();

        // key arrives encrypted. A null result from decrypt is treated as unreadable: it ends in
        // the request_data_error toast and no payment starts.
        String decodedKey = new com.bravoza.library.methods.crypto.Decryptor().decrypt(key, paymentKey.getBytes());

        if (decodedKey != null) {
            try {
                // The decrypted text must parse as a JSON object, or the JSONException branch
                // runs. optString gives an empty string for any missing field, so a partial object
                // still builds and sends a PayReq.
                JSONObject json = new JSONObject(decodedKey);

                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = json.optString("partnerId");
                payReq.prepayId = json.optString("prepayId");
                payReq.packageValue = json.optString("package");
                payReq.nonceStr = json.optString("nonceStr");
                payReq.timeStamp = json.optString("timeStamp");
                payReq.sign = json.optString("sign");

                // 携带数据去调起微信支付
                // 将WeiXinPay注册到微信中
                mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
                // 发送预支付订单请求
                mWeixinAPI.sendReq(payReq);
            } catch (JSONException e) {
                ToastUtil.showToastById(context, R.string.request_data_error);
            }
        } else {
            ToastUtil.showToastById(context, R.string.request_data_error);
        }
    }

    public void openCustomerService(final Activity activity, int type, String nickName,
                                    String phoneNumber, final String name) {
        AppManager appConfig = AppManager.getInstance();

        String settingId = "YOUR_XIAONENG_SETTING_ID";
        // type 1 selects the second setting id; every other value keeps the first.
        if (type == 1) {
            settingId = "YOUR_XIAONENG_SETTING_ID_2";
        }

        // update user info
        if (!appConfig.isMemberInfoEmpty(activity)) {
            // The user id and name are passed on only when member info is stored.
            UserInfo2 entity = appConfig.getMemberInfo(activity);
            cn.xiaoneng.l.c.a().a(entity.getUserId(), entity.getUserName(), 1);
        }

        // customer information
        cn.xiaoneng.e.j customer = new cn.xiaoneng.e.j();
        // The nickname is always set. The phone number is set only when it is non-empty; otherwise
        // that field keeps its default.
        customer.a = nickName;
        if (!TextUtils.isEmpty(phoneNumber)) {
            customer.c = phoneNumber;
        }
        cn.xiaoneng.l.c.a().a(customer);

        cn.xiaoneng.e.c chatParams = new cn.xiaoneng.e.c();
        // The chat parameters are filled only when name is non-empty; otherwise they are passed
        // with their defaults.
        if (!TextUtils.isEmpty(name)) {
            chatParams.h = 0;
            chatParams.a.a = 1;
            chatParams.a.b = 1;
            chatParams.a.c = 1;
            chatParams.a.d = name;
        }
        cn.xiaoneng.l.c.a().a(activity, settingId, "", null, null, chatParams, false);
    }

    public void callPhone(Context context) {
        // ACTION_DIAL opens the dialer with the service number filled in, and the user still has
        // to start the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + context.getString(R.string.service_phone)));
        context.startActivity(intent);
    }

    public void loginWeChat(Context context) {
        // Unlike payByWeChat, which passes null here, the app id is given at creation. sendReq
        // only launches WeChat, and this method returns without learning the login outcome.
        IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // 将WeiXinPay注册到微信中
        mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");

        // 发送登录到微信
        SendAuth.Req req = new SendAuth.Req();
        // 应用的作用域，获取个人信息
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态,可以为空
        req.state = "examapp_state";
        // 请求登陆
        mWeixinAPI.sendReq(req);
    }

    public void shareToQq(final Context context, String title, String description,
                          String defaultUrl, String imageUrl) {
        // shareToQzone fills the same keys, except that it passes imageUrl as a list and sets
        // neither appName nor cflag.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);

        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", defaultUrl);
        params.putString("imageUrl", imageUrl);

        params.putString("appName", context.getString(R.string.app_name));
        params.putInt("cflag", 0);

        // context must be an Activity for this cast. The new QqAuthListener passed here raises
        // AppManager's refresh flag as soon as it is created.
        AppManager.getInstance().getTencentAuth(context)
                .a((Activity) context, params, new QqAuthListener(this, context));
    }

    public void shareToQzone(final Context context, String shareTitle, String shareSummary,
                             String shareTargetUrl, String shareImageUrl) {
        final Bundle params = new Bundle();
        // 类型。要分享的内容的主题
        params.putInt("req_type", 1);
        // 标题
        params.putString("title", shareTitle);
        // 摘要
        params.putString("summary", shareSummary);
        // 要跳转的链接
        params.putString("targetUrl", shareTargetUrl);
        // 图片地址
        ArrayList<String> imageUrls = new ArrayList<String>();
        // The list always has exactly one entry, which is null when shareImageUrl is null.
        imageUrls.add(shareImageUrl);
        params.putStringArrayList("imageUrl", imageUrls);

        // Same Activity requirement and QqAuthListener as shareToQq, but through the b call
        // instead of a.
        AppManager.getInstance().getTencentAuth(context)
                .b((Activity) context, params, new QqAuthListener(this, context));
    }

    /**
     * 将接收到的图片写到指定路径
     *
     * @param bytes
     * @param path
     * @return
     */
    public File saveBytesToFile(byte[] bytes, String path) {
        File file = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            // A null path makes new File throw NullPointerException; it is caught, so the method
            // returns null.
            file = new File(path);
            // FileOutputStream creates or truncates the file. If the file cannot be opened, the
            // exception is printed and the File object is still returned.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing bos flushes its buffer and closes fos under it. bos is null only when
            // opening the stream failed, and then nothing was opened.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // A non-null File does not mean the bytes were written: open and write failures are only
        // printed.
        return file;
    }

    public void shareToWeibo(final Context context, String title, String description,
                             String defaultUrl, Bitmap imgBitmap) {
        IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context,
                "YOUR_WEIBO_APP_KEY", false);
        mWeiboShareAPI.a();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.c = Utility.a();
        mediaObject.d = title;
        mediaObject.e = description;
        // A supplied bitmap is used as the thumbnail unchanged; only the fallback icon is scaled
        // here.
        if (imgBitmap != null) {
            mediaObject.setThumbImage(imgBitmap);
        } else {
            Resources res = context.getResources();
            Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.about_icon);
            BitmapUtil mImageUtils = null;
            mImageUtils = new BitmapUtil();
            int width = 120;
            // Scales the app icon to 120 pixels wide at the same aspect ratio, truncating the
            // height: 300×200 gives 120×80, and 200×101 gives 120×60.
            int height = (int) (120 * 1.0 * bmp.getHeight() / bmp.getWidth());
            Bitmap bitmap = mImageUtils.scaleBitmap(bmp, width, height);
            mediaObject.setThumbImage(bitmap);
        }
        mediaObject.a = defaultUrl;
        mediaObject.g = title;
        weiboMessage.c = mediaObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weiboMessage;

        // Same app key, redirect URL and scope list that WeiboAuthHelper uses for login.
        AuthInfo authInfo = new AuthInfo(context,
                "YOUR_WEIBO_APP_KEY", "http://www.examsite.example/",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // context must be an Activity. The response goes to a new ShareWeiboAuthListener.
        mWeiboShareAPI.sendRequest((Activity) context, request, authInfo, "",
                new ShareWeiboAuthListener(this, context));
    }

    // 微信分享
    public void shareWebpageToWeChatSession(final Context context, String title,
                                            String destription, String defaultUrl, Bitmap bitmap) {
        // Every exception while building or sending the share is swallowed, so a failure here
        // shows the user nothing.
        try {
            IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = defaultUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = destription;

            // A supplied bitmap is compressed to PNG bytes at its own size. When it comes from
            // ShareImageTask, it is already at most 120 pixels wide.
            if (bitmap != null) {
                BitmapCompressor imageFormater = new BitmapCompressor();
                byte[] thumb_data = imageFormater.compressToPng(bitmap, false);
                msg.thumbData = thumb_data;
            } else {
                Resources res = context.getResources();
                Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.about_icon);
                BitmapUtil mImageUtils = null;
                mImageUtils = new BitmapUtil();
                int width = 120;
                // Fallback thumbnail: the app icon scaled to 120 wide with proportional, truncated
                // height; for example 240×180 becomes 120×90.
                int height = (int) (width * 1.0 * bmp.getHeight() / bmp.getWidth());
                Bitmap bitmapThe = mImageUtils.scaleBitmap(bmp, width, height);
                BitmapCompressor imageFormater = new BitmapCompressor();
                byte[] thumb_data = imageFormater.compressToPng(bitmapThe, false);
                msg.thumbData = thumb_data;
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // The scene is the only difference from shareWebpageToWeChatTimeline, which uses
            // WXSceneTimeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mWeixinAPI.sendReq(req);
        } catch (Exception e) {
        }
    }

    // 朋友圈
    public void shareWebpageToWeChatTimeline(final Context context, String title,
                                             String destription, String defaultUrl, Bitmap bitmap) {
        // Same steps and silent exception handling as shareWebpageToWeChatSession; only the scene
        // differs.
        try {
            IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = defaultUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = destription;
            if (bitmap != null) {
                BitmapCompressor imageFormater = new BitmapCompressor();
                byte[] thumb_data = imageFormater.compressToPng(bitmap, false);
                msg.thumbData = thumb_data;
            } else {
                Resources res = context.getResources();
                Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.about_icon);
                BitmapUtil mImageUtils = null;
                mImageUtils = new BitmapUtil();
                int width = 120;
                int height = (int) (width * 1.0 * bmp.getHeight() / bmp.getWidth());
                Bitmap bitmapThe = mImageUtils.scaleBitmap(bmp, width, height);
                BitmapCompressor imageFormater = new BitmapCompressor();
                byte[] thumb_data = imageFormater.compressToPng(bitmapThe, false);
                msg.thumbData = thumb_data;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            mWeixinAPI.sendReq(req);
        } catch (Exception e) {
        }
    }

    private String buildTransaction(final String type) {
        // Returns type followed by the current milliseconds, so "webpage" at millisecond 12345
        // gives "webpage12345"; a null type yields the milliseconds alone. The + binds before ?:,
        // so the concatenation is the false branch.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 分享到对应的平台
     *
     * @param context
     * @param title        标题
     * @param description  内容
     * @param clickUrl     跳转url
     * @param imageUrl     图片url
     * @param share_method 分享到哪：1179649分享到微博 1179650分享到朋友圈 1179651分享到微信好友
     *                     1179652分享到qq空间 1179653分享到qq好友
     */
    public void shareByType(final Context context, String title, String description,
                            String clickUrl, String imageUrl, int share_method) {

        // This switch only checks that the client is installed. A missing client shows a
        // one-button dialog and returns without sharing. A code outside the five skips every
        // check.
        switch (share_method) {
            // 微博
            case 1179649:
                ImageCompressor ic = new ImageCompressor();
                if (!ic.isWeiboInstalled(context)) {

                    DialogHelper.showOneButtonRes(context, R.string.app_share, context
                            .getString(R.string.tips_install_weibo), R.string.yes, null);
                    return;
                }
                break;

            // 朋友圈
            case 1179650:
                // 微信
            case 1179651:
                // 微信
                ImageCompressor ic1 = new ImageCompressor();
                // 1179650 falls through to 1179651, so both codes use the same WeChat check.
                if (!ic1.isWeChatInstalled(context)) {

                    DialogHelper.showOneButtonRes(context, R.string.app_share, context
                            .getString(R.string.tips_install_weixin), R.string.yes, null);
                    return;
                }
                break;
            // qq空间
            case 1179652:
                // qq
            case 1179653:
                // qq
                ImageCompressor ic2 = new ImageCompressor();
                // 1179652 falls through to 1179653 in the same way, so both codes use this QQ
                // check.
                if (!ic2.isQqInstalled(context)) {

                    DialogHelper.showOneButtonRes(context, R.string.app_share, context
                            .getString(R.string.tips_install_qq), R.string.yes, null);
                    return;
                }
                break;
        }
        //qz
        if (share_method == 1179652) {
            // Qzone and QQ shares hand imageUrl to the SDK as a URL, without downloading it.
            shareToQzone(context, title, description, clickUrl, imageUrl);
            // qq
        } else if (new Integer(share_method).equals(new Integer(
                1179653))) {
            // Reached when share_method is 1179653; the boxed-Integer equals is the same test as
            // ==.
            shareToQq(context, title, description, clickUrl, imageUrl);
            //其余
        } else {
            // Every other code, unknown ones included, downloads the image in ShareImageTask,
            // which then calls shareToWeibo or a WeChat method. An unknown code downloads the
            // image but shares nothing.
            com.bravoza.library.methods.networking.HttpRequest request = new com.bravoza.library.methods.networking.HttpRequest();
            request.execute(1, new ShareImageTask(this, context, share_method, title, description,
                    clickUrl, imageUrl));
        }

    }


    /**
     * 举办分享弹出框
     *
     * @param activity
     * @param titleId          分享的标题
     * @param descriptionId    分享的内容
     * @param defaultUrlString 分享的跳转链接
     * @param imageResId       分享的图片
     */
    public void showShareDialog(final Activity activity, String titleId,
                                String descriptionId, String defaultUrlString,
                                String imageResId, ImageTextCallback callback,
                                boolean isDateEvent) {
        // Each listener fixes one code: weibo 1179649, wxFriend 1179651, wx 1179650, qqFriend
        // 1179652 (routed to shareToQzone) and qq 1179653 (routed to shareToQq).
        View.OnClickListener weiboclickListener = new FirstShareClickListener(this, activity,
                titleId, descriptionId, defaultUrlString, imageResId);

        View.OnClickListener wxFriendclickListener = new ThirdShareClickListener(this, activity,
                titleId, descriptionId, defaultUrlString, imageResId);

        View.OnClickListener wxclickListener = new SecondShareClickListener(this, activity,
                titleId, descriptionId, defaultUrlString, imageResId);

        View.OnClickListener qqFriendclickListener = new FourthShareClickListener(this, activity,
                titleId, descriptionId, defaultUrlString, imageResId);

        View.OnClickListener qqclickListener = new FifthShareClickListener(this, activity,
                titleId, descriptionId, defaultUrlString, imageResId);

        // OptionsDialogHelper receives them by position in the order 1179649, 1179651, 1179650,
        // 1179652, 1179653, then null.
        OptionsDialogHelper.showOptionsDialog(
                activity,
                weiboclickListener, wxFriendclickListener,
                wxclickListener, qqFriendclickListener, qqclickListener,
                null, callback, isDateEvent);
    }

    /**
     * 默认没有回调
     *
     * @param activity
     * @param titleId
     * @param descriptionId
     * @param defaultUrlString
     * @param imageResId
     */
    public void showShareDialogDefault(final Activity activity, String titleId,
                                       String descriptionId, String defaultUrlString,
                                       String imageResId) {
        // Passes no callback and isDateEvent false.
        showShareDialog(activity, titleId, descriptionId,
                defaultUrlString, imageResId, null, false);
    }

    /**
     * 点击分享的时候上报，增加分享积分
     *
     * @param context
     */
    public void reportShareEvent(Context context) {
        AppManager appConfig = AppManager.getInstance();
        // An analytics event is logged only when the AppManager name is "406", "650" or "101". Any
        // other name logs nothing but still goes on to the report below.
        if (appConfig.name.equals("406")) {
            MobclickAgent.onEvent(context, "exam_f_share");
        } else if (appConfig.name.equals("650")) {
            MobclickAgent.onEvent(context, "news_f_share");
        } else if (appConfig.name.equals("101")) {
            MobclickAgent.onEvent(context, "user_invite_share");
        }
        // The report is skipped when no member info is stored, after the analytics event has
        // already been sent. Otherwise a new thread runs ReviewRunnable, which reads name and
        // imageUrl from the shared AppManager only when it runs, so values changed before then are
        // the ones reported.
        if (appConfig.isMemberInfoEmpty(CrashApplication.getInstance()
                .getApplicationContext())) {
            return;
        }
        // 上报stirng
        new Thread(new ReviewRunnable(this, appConfig)).start();

    }

    /**
     * The share-result screens call this on their way back from a share: it reports the share.
     */
    public void onShareCallback(Context context) {
        reportShareEvent(context);
    }
}
