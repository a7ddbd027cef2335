/*
 * Handles push broadcasts only while push is enabled. It parses the byte payload of action 10001
 * into a PushData object. Each parsed message replaces any pending one in PushHandler and is
 * delivered 5 seconds later. At that point showNotification clears all notifications and posts one
 * whose tap target comes from createTargetIntent. For type 3, createTargetIntent opens login or
 * starts a LessonRequestCallback request instead, and returns null so no notification is posted.
 * The context, notificationManager and loadingDialog fields carry state between these steps and
 * the callbacks.
 */
package com.example.examda.broadcastAndService.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.entitys.PushData;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.newQuesBank.activity.NQ08_ExamPaperDetailActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.review.activity.R14_MyOrdersActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推推送消息接收器
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * Bound to the Looper of the thread that constructs the receiver; the delayed handleMessage
     * runs there.
     */
    private Handler handler = new PushHandler(this);

    /**
     * 通知消息管理器
     */
    private NotificationManager notificationManager;

    /**
     * Overwritten on each onReceive and read later by PushHandler, so the notification uses the
     * context of the most recent broadcast.
     */
    Context context;

    /**
     * 提示框
     */
    LoadingDialog loadingDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        //若当前推送尚未打开则直接跳过
        if(!UserSession.from(context).isPushEnabled())return;
        
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = intent.getExtras();
        // Only action 10001, which carries the byte payload, is acted on; other action values do
        // nothing.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    try {
                        // Decodes the bytes with the platform default charset, which is UTF-8 on
                        // Android.
                        String data = new String(payload);
                        PushData pushDataObj = new PushData();

                        // optInt and optString turn missing keys into 0 or an empty string. For
                        // example, a payload without "type" gets type 0 and reaches the default
                        // branch of createTargetIntent.
                        JSONObject job = new JSONObject(data);
                        pushDataObj.setType(job.optInt("type"));
                        pushDataObj.setContent(job.optString("content"));
                        pushDataObj.setId(job.optString("typeId"));
                        pushDataObj.setUrl(job.optString("url"));
                        //专业课新闻推送的附加数据
                        JSONObject jsonObject = job.optJSONObject("data");
                        if(jsonObject != null) {
                            pushDataObj.setSpecialFlag(jsonObject.optInt("specialFlag"));
                            pushDataObj.setLinkUrl(jsonObject.optString("link"));
                            pushDataObj.setZuheTf(jsonObject.optInt("zuheTf"));
                        }

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = pushDataObj;
                        // Clearing pending what=0 messages first means that a burst of pushes
                        // within 5 seconds shows only the last one, 5 seconds after it arrived.
                        handler.removeMessages(0);
                        handler.sendMessageDelayed(msg, 5000);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 显示通知消息
     *
     * @param pushDataObj 推送消息
     */
    void showNotification(Context context, PushData pushDataObj) {
        //收到消息之后把之前所有消息清除，只显示最新消息
        notificationManager.cancelAll();
        Notification notification = new Notification();
        notification.icon = R.mipmap.icon;
        Intent targetIntent = createTargetIntent(context, pushDataObj);
        // 已直接处理跳转的消息不再显示通知
        if (targetIntent == null) {
            return;
        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent, so only the
        // newest extras are delivered when the notification is tapped.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        notification.tickerText = pushDataObj.getContent();
        notification.setLatestEventInfo(context, context.getString(R.string.app_name), pushDataObj.getContent(), contentIntent);
        // Alternating off and on durations in milliseconds: wait 0, vibrate 100, pause 200,
        // vibrate 300.
        notification.vibrate = new long[]{0, 100, 200, 300};

        notification.ledOnMS = 10000; // 呼吸亮灯速率
        notification.ledOffMS = 10000; // 呼吸灭灯速率

        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        // When no default notification sound is configured, the uri is null and an empty string is
        // parsed instead.
        notification.sound = Uri.parse(uri == null ? "" : uri.toString()); // 设置使用系统默认声音
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        // The notification id is fixed at 0, so each post replaces the one before.
        notificationManager.notify(0, notification);
    }

    /**
     * 根据推送消息类型生成 Intent
     * @param context
     * @param data 推送消息类型
     * @return Intent，已直接处理跳转时为 null
     */
    private Intent createTargetIntent(Context context, PushData data) {
        // intent stays null only in the type 3 branch, which starts navigation itself. Every other
        // type, including unknown ones, gets an intent.
        Intent intent = null;
        //"1"->>新闻资讯           "2"->>模拟试题,测试
        //"3"->>试听课,课程预览     "4"->>url,外部链接跳转
        //"5"->>订单
        switch (data.getType()) {
            case 1://新闻资讯
                intent = new Intent(context, IF02_NewsDetailActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("pushDataid", data.getId());
                break;
            case 2://模拟试题
                intent = new Intent(context, NQ08_ExamPaperDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("completeTF", -1);//推送中是待考状态
                bundle.putInt("examFlag", ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);//模拟试题
                bundle.putString("paperId",data.getId());
                intent.putExtras(bundle);
                break;
            case 3://试听课,课程预览
                // With member info stored, LessonRequestCallback fetches and opens the lesson
                // asynchronously; otherwise the login screen opens at once.
                if(!AppManager.getInstance().isMemberInfoEmpty(context)) {
                    requestLessonDetail(context,data.getId());
                } else {
                    Intent it = new Intent(context, NO01_UserLoginActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                break;
            case 4://url,外部链接跳转
                intent = new Intent(context, O04_PublicWebActivity.class);
                intent.putExtra("title", data.getContent());
                intent.putExtra("url", data.getUrl());
                intent.putExtra("type", 3);
                break;
            case 5://订单
                intent = new Intent(context, R14_MyOrdersActivity.class);
                break;
            case 6://我的学院
                intent = new Intent(context, E01_AccessActivity.class);
                break;
            case 8://专业课新闻资讯添加判断,specialFlag标志为1专业课
                // Any specialFlag outside 0, 1 and 2 (5, for example) ends in the same news-detail
                // intent as 0.
                if(data.getSpecialFlag() == 1) {//专业课
                    intent = new Intent(context, C18_Special.class);
                    intent.putExtra("id", data.getId());
                } else if(data.getSpecialFlag() == 0) {//公共课（这里新闻模块公共课）
                    intent = new Intent(context, IF02_NewsDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("type",1);
                } else if(data.getSpecialFlag() == 2) {//其他无跳转，直接进入对应的超链接页
                    intent = new Intent(context, O04_PublicWebActivity.class);
                    intent.putExtra("title", data.getContent());
                    intent.putExtra("url", data.getLinkUrl());
                    intent.putExtra("type", 3);
                } else {//默认跳转到新闻详情
                    intent = new Intent(context, IF02_NewsDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("type",1);
                }

                break;
            default://默认跳转
                intent = new Intent(context, E01_AccessActivity.class);
                break;
        }
        if (intent == null) {
            return null;
        }
        // Every non-null result gets pushType 1 and FLAG_ACTIVITY_NEW_TASK here, so the branches
        // above need not add them.
        intent.putExtra("pushType", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 根据typeId获取其对应详情（进入详情页）
     * @param context
     * @param typeId 详情id
     */
    private void requestLessonDetail(Context context, String typeId) {
        // The receiver is passed in so the callback can replace and dismiss the shared
        // loadingDialog field.
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.execute(1,new LessonRequestCallback(this,context,typeId));
    }

}
