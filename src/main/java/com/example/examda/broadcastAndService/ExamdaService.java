/*
 * Background service that, on creation, starts the push SDK when push is enabled, starts
 * DownloadService with a servicetype extra of 10, and schedules a repeating ServiceCheckTask on a
 * Timer. The stopped and uploading flags are shared state, read and written by the task, its
 * worker threads and ServiceNetCallback. onDestroy sets stopped, cancels the timer and sends the
 * alarm action broadcast.
 */
package com.example.examda.broadcastAndService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.examda.manager.UserSession;
import com.example.examda.module.down.service.DownloadService;
import com.igexin.sdk.PushManager;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Timer;

/**
 * 后台服务
 */
public class ExamdaService extends Service {

    /**
     * ServiceCheckTask calls onStart on this callback, and RequestThread runs doRequest and then
     * handleResult on it.
     */
    NetworkCallback requestHandler = new ServiceNetCallback(this);

    boolean stopped;
    boolean uploading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化个推
        if(UserSession.from(this).isPushEnabled()){
            PushManager.getInstance().initialize(this);
        }
        Intent it = new Intent(this, DownloadService.class);
        it.putExtra("servicetype", 10);
        this.startService(it);
        //启定时器
        timer = new Timer();
        // The task runs on the Timer's own background thread, not the main thread.
        timer.schedule(new ServiceCheckTask(this), 3000, 180000);// 3秒后首次执行，之后每3分钟执行一次
    }

    private Timer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopped = true;
        timer.cancel();
        sendBroadcast(new Intent("examda.arui.alarm.action"));
    }

}
