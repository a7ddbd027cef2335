/*
 * Worker thread that runs the service callback's doRequest and passes its result to handleResult.
 */
package com.example.examda.broadcastAndService;

/**
 * 请求操作线程
 */
class RequestThread extends Thread {

    final ServiceCheckTask task;

    RequestThread(ServiceCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.service.requestHandler.handleResult(task.service.requestHandler.doRequest());
    }
}
