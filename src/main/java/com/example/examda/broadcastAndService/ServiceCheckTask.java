/*
 * Repeating check driven by ExamdaService's timer; it uploads client info and triggers the
 * background request.
 */
package com.example.examda.broadcastAndService;

import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;

import java.util.TimerTask;

/**
 * 后台服务的定时任务
 */
class ServiceCheckTask  extends TimerTask {

    final ExamdaService service;

    ServiceCheckTask(ExamdaService service){
        this.service = service;
    }

    @Override
    public void run() {
        //提交客户端信息
        if(!service.uploading){
            new UploadThread(this).start();
        }
        //当前已停止，或当前用户信息为空，则退出
        if (service.stopped || AppManager.getInstance().isMemberInfoEmpty(service)) {
            return;
        }
        //定时循环调用此机制完成后台发出请求的动作
        service.requestHandler.onStart();
        // onStart has just set service.stopped to true, and only handleResult in a RequestThread
        // clears it, so with push disabled every later tick returns at the check above.
        if(UserSession.from(service).isPushEnabled()){
            new RequestThread(this).start();
        }
    }
}
