/*
 * Reacts to an alarm broadcast by reminding the user in a way that depends on whether the app is
 * in front. onReceive first stores the notification service and the optional RemindBean from the
 * "reminddata" extra in fields. handleAppState then looks up the app's own process: in the
 * background it posts a notification and opens AlertDialogActivity, and in the foreground it opens
 * FrontAlertDialogActivity and posts a notification. The notification shows the reminder's time,
 * subject and type when a bean came with the intent, and otherwise a random welcome line or a
 * fixed app message. Both notify calls use id 100, the same id RemindService uses, so each
 * replaces the one shown before.
 */
package com.example.examda.module.examinationRemind.receiver;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.examinationRemind.activity.AlertDialogActivity;
import com.example.examda.module.examinationRemind.activity.FrontAlertDialogActivity;
import com.example.examda.module.examinationRemind.bean.RemindBean;

import java.util.List;

/**
 * Class Note:
 * 通知广播接收器
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Recreated for each notification; only the latest builder is kept.
	 */
	public Notification.Builder builder;
	private NotificationManager notificationManager;
	/** The exam reminder an alarm of ER02 carries ("reminddata"); the daily alarm carries none. */
	private RemindBean remind;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Null when the intent has no such extra; every display path below either checks or
		// forwards this field, so it must be set before handleAppState runs.
		remind = (RemindBean) intent.getSerializableExtra("reminddata");
		
		handleAppState(context);
	}
	
	/**
	 * Method Note: 
	 * 	处理不同的App运行状态下，对通知的处理
	 * @return App不在前台运行时为true
	 */
	public boolean handleAppState(Context context){
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
		
		for (RunningAppProcessInfo runningAppProcessInfo : appProcessInfos) {
			//Note: 判断本App的进程状态
			if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
				// Any importance other than IMPORTANCE_FOREGROUND, such as a visible or service
				// process, takes the background branch.
				if (runningAppProcessInfo.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					//Note: App不在前台运行，显示通知栏和通知栏对话框
					showRandomNotification(context);
					startAlertDialog(context);
					
					return true;
				}else {
					//Note: App在前台运行，显示前台对话框和通知栏
					startFrontAlertDialog(context);
					showNotification(context);
					
					return false;
				}
			}
		}
		
		// Reached when no running process carries the package name; nothing is shown in that case.
		return false;
	}
	
	/**
	 * Method Note: 
	 * 	开启遮屏提醒交互页
	 */
	private void startAlertDialog(Context context){
		Intent dialogIntent = new Intent(context, AlertDialogActivity.class);
		// Needed because a receiver's Context is not an Activity, and starting an activity from it
		// requires a new task.
		dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		dialogIntent.putExtra("reminddata", remind);
		context.startActivity(dialogIntent);
	}
	
	/**
	 * Method Note: 
	 * 	开启遮屏提醒交互页
	 */
	private void startFrontAlertDialog(Context context){
		Intent frontDialogIntent = new Intent(context, FrontAlertDialogActivity.class);
		frontDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		frontDialogIntent.putExtra("reminddata", remind);
		context.startActivity(frontDialogIntent);
	}
	
	/**
	 * Method Note:
	 * 	 显示随机提示的滚动语录
	 */
	private void showRandomNotification(Context context){
		String [] notifications = new String [] {
			context.getString(R.string.exam_remind_welcome_notification_1),
			context.getString(R.string.exam_remind_welcome_notification_2),
			context.getString(R.string.exam_remind_welcome_notification_3),
			context.getString(R.string.exam_remind_welcome_notification_4),
			context.getString(R.string.exam_remind_welcome_notification_5)
		};
		// Math.random() lies in [0, 1), so the product lies in [0, 5) and the cast truncates it to
		// an index from 0 to 4; for 0.73 the product is 3.65 and index 3 is chosen.
		String content = remind != null ? remindText(context, remind) : notifications[(int) (0+Math.random()*(notifications.length))];
		
		//1、创建一个通知
		builder = new Notification.Builder(CrashApplication.getInstance().getApplicationContext());
		builder.setContentTitle(context.getString(R.string.exam_remind_welcome_title))
				.setContentText(content).setContentIntent(getPendingIntent(Notification.FLAG_AUTO_CANCEL)).
				setTicker("").setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
				.setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE)
				.setSmallIcon(R.drawable.a01_logo_icon);
		
		//2、创建点击Pending Intent
	    Intent intent = new Intent(CrashApplication.getInstance().getApplicationContext(),E01_AccessActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    PendingIntent pendingIntent = PendingIntent.getActivity(CrashApplication.getInstance()
	    		.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    // Replaces the content intent set in the builder chain, so tapping this notification opens
	    // E01_AccessActivity.
	    builder.setContentIntent(pendingIntent);
		
		//3、发送通知
		notificationManager.notify(100, builder.build());
	}
	
	/**
	 * Method Note: 显示通知
	 */
	private void showNotification(Context context){
		builder = new Notification.Builder(CrashApplication.getInstance().getApplicationContext());
		builder.setContentTitle(context.getString(R.string.exam_remind_welcome_title))
				.setContentText(remind != null ? remindText(context, remind) : context.getString(R.string.exam_remind_app_remind)).setContentIntent(getPendingIntent(Notification.FLAG_AUTO_CANCEL)).
				setTicker("").setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
				.setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE)
				.setSmallIcon(R.drawable.a01_logo_icon);
		
		notificationManager.notify(100, builder.build());
	}
	
	/**
	 * Method Note: 提醒的内容，如提醒服务的通知所写：时间、考试科目与类型
	 */
	public static String remindText(Context context, RemindBean remind){
		// Plain concatenation with no separators; a null field appears as the text "null", and a
		// null remind throws, so callers check for null first.
		return remind.getRemind_bean_Stime_Etime() + context.getString(R.string.exam_remind_time)
				+ remind.getRemind_bean_exam_subject() + remind.getRemind_bean_exam_type()
				+ context.getString(R.string.notification_content);
	}
	
	/**
	 * Method Note: 获得跳转的PendingIntent
	 * @param code 不同的跳转标识码
	 * @return PendingIntent
	 */
	public PendingIntent getPendingIntent(int code){
		Context appContext = CrashApplication.getInstance().getApplicationContext();
		Intent emptyIntent = new Intent();
		emptyIntent.setPackage(appContext.getPackageName());
		// Uses request code 1 with an intent that names only the package, the same as
		// RemindService.getPendingIntent, so both resolve to the same PendingIntent; code is
		// passed through as the flags.
		return PendingIntent.getActivity(appContext, 1, emptyIntent, code);
	}
}
