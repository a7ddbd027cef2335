/*
 * Background service that turns stored exam reminders into notifications using two java.util.Timer
 * threads. onCreate loads all reminders, prepares the notification manager and a reusable builder,
 * starts the check timer and registers a refresh receiver. The check timer runs CheckOverdueTask,
 * which fills todayReminds and starts the remind timer. RemindTask then polls every second and
 * calls showRemindNotification when a reminder's time arrives. allReminds and todayReminds are
 * shared by these tasks and by RemindRefreshReceiver, which reloads the data and restarts the
 * timers.
 */
package com.example.examda.module.examinationRemind.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.activity.ER03_RemindTodayActivity;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.db.RemindDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class RemindService extends Service {
	
	//Note: 所有的提醒信息
	List<RemindBean> allReminds;
	//Note: 今天需要提醒的信息
	List<RemindBean> todayReminds = new ArrayList<RemindBean>();
	Context context;
	//Note: 发布通知
	public NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    
    //Note: 获取当前系统时间
    @SuppressLint("SimpleDateFormat")
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    //Note: 用于检查是否过期的timer
    Timer checkTimer;
    //Note: 用于提醒的timer
    Timer remindTimer;
    
    //刷新数据的广播接收器
    private RemindRefreshReceiver refreshReceiver;
    
    private IBinder binder = new RemindBinder(this);
    
	@Override
	public IBinder onBind(Intent intent) {
		// Returns no binder, so binding to this service gives clients nothing to call.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		allReminds = RemindDao.getInstance(this).queryAll();
		// Notification objects are set up before any timer starts because a check can start the
		// remind timer, whose task posts through them.
		initNotificationManager();
		initNotificationBuilder();
		startCheckTimer();
		registerRefreshReceiver();
	}
	
	/** 取消两个定时器 */
	final void cancelTimers(){
		if(checkTimer != null){
			checkTimer.cancel();
			checkTimer = null;
		}
		if(remindTimer != null){
			remindTimer.cancel();
			remindTimer = null;
		}
	}
	
	/**
	 * Method Note: 开启检测考试是否过期的定时器
	 */
	final void startCheckTimer(){
		if(checkTimer != null){
			checkTimer.cancel();
			checkTimer = null;
		}
		// A cancelled Timer cannot take new tasks, so a fresh one is created each time.
		checkTimer = new Timer();
		CheckOverdueTask checkOverdueTask = new CheckOverdueTask(RemindService.this);
		// First check after one second, then every 24 hours starting from the next midnight.
		checkTimer.schedule(checkOverdueTask, 1000);
		Calendar nextMidnight = Calendar.getInstance();
		nextMidnight.add(Calendar.DAY_OF_YEAR, 1);
		nextMidnight.set(Calendar.HOUR_OF_DAY, 0);
		nextMidnight.set(Calendar.MINUTE, 0);
		nextMidnight.set(Calendar.SECOND, 0);
		nextMidnight.set(Calendar.MILLISECOND, 0);
		// Both tasks share one Timer thread. If the service starts at 15:20, it checks at
		// 15:20:01, then at 00:00 the next day and every 86,400,000 ms after that; adding one to
		// DAY_OF_YEAR rolls over at month and year ends.
		checkTimer.schedule(new CheckOverdueTask(RemindService.this), nextMidnight.getTime(), 1*24*60*60*1000L);
	}
	
	/**
	 * Method Note: 开启提醒定时器
	 */
	final void startRemindTimer(){
		if(remindTimer != null){
			remindTimer.cancel();
			remindTimer = null;
		}
		remindTimer = new Timer();
		RemindTask remindTask = new RemindTask(RemindService.this);
		// Runs first after one second and then every second, so RemindTask can match a reminder to
		// the exact second on the clock.
		remindTimer.schedule(remindTask, 1000, 1000L);
	}
	
	@SuppressLint("InlinedApi")
	private void initNotificationBuilder(){
		notificationBuilder = new Notification.Builder(this);
        // Placeholder texts; showRemindNotification overwrites the title, text, ticker and content
        // intent before each post.
        notificationBuilder.setContentTitle("").setContentText("").setContentIntent(getPendingIntent(Notification.FLAG_AUTO_CANCEL))
        			.setTicker("").setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
        			.setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE)
        			.setSmallIcon(R.drawable.a01_logo_icon);
	}
	  
	/**
	 * Method note: 通知栏提醒
	 */
	public void showRemindNotification(RemindBean reminddata){
		String notificationInfo = reminddata.getRemind_bean_Stime_Etime()
				+getResources().getString(R.string.exam_remind_time)
				+reminddata.getRemind_bean_exam_subject()+reminddata.getRemind_bean_exam_type()
				+getResources().getString(R.string.notification_content);
		//1、设置对应属性
		notificationBuilder.setAutoCancel(true).setContentTitle(getResources().getString(R.string.remind))
		.setContentText(notificationInfo).setTicker(getResources().getString(R.string.notification_ticker));
		
		//2、创建点击Pending Intent
	    Intent intent = new Intent(this,ER03_RemindTodayActivity.class);
	    intent.putExtra("reminddata", reminddata);
	    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    // With request code 0 and FLAG_UPDATE_CURRENT, a pending intent already issued for this
	    // activity gets the newest reminder's extras.
	    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    notificationBuilder.setContentIntent(pendingIntent);
		
		//3、发送通知
		notificationManager.notify(notificationId, notificationBuilder.build());
	}
	
	/**
	 * Method Note: 初始化notificationManager
	 */
	private void initNotificationManager(){
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * Method Note: 获得跳转的PendingIntent
	 * @param code 不同的跳转标识码
	 * @return PendingIntent
	 */
	public PendingIntent getPendingIntent(int code){
		Intent emptyIntent = new Intent();
		emptyIntent.setPackage(getPackageName());
		// The code argument is used as the PendingIntent flags; request code 1 keeps this intent
		// apart from the request-code-0 intent in showRemindNotification.
		return PendingIntent.getActivity(this, 1, emptyIntent, code);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration done in onCreate.
		unregisterReceiver(refreshReceiver);
	}
	
	/**
	 * One id for every reminder notification, so a new one replaces the last; AlarmReceiver posts
	 * with the same value.
	 */
	int notificationId = 100;
	
	/** 注册刷新提醒列表的广播接收器，用于接收其他Activity的通知 */
	private void registerRefreshReceiver() {
		refreshReceiver = new RemindRefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this action trigger a data reload.
		filter.addAction("android.intent.action.test");
		registerReceiver(refreshReceiver, filter);
	}
}
