/*
 * Runnable that, on a pool thread, queues its ProgressTask, wakes the requester's waiters, then
 * runs a GET whose result reaches the handler.
 */
package cn.xiaoneng.util;

import android.os.Handler;

class GetTask implements Runnable {
    final HttpRequester owner;
    
    private final String url;
    private final Handler handler;
    private final ProgressTask task;
    GetTask(HttpRequester o, ProgressTask t, String u, Handler h) { owner = o; task = t; url = u; handler = h; }
    
    @Override
    public void run() {
        HttpRequester.queue.offer( task );
        owner.wakeWaiters();
        owner.doGet(url, null, handler); 
    }
}
