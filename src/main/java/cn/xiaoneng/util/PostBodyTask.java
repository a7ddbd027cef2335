/*
 * Runnable that queues its ProgressTask, wakes the requester's waiters, then POSTs its body
 * through doPost; its constructor takes the body before the URL.
 */
package cn.xiaoneng.util;

import android.os.Handler;

class PostBodyTask implements Runnable {
    final HttpRequester owner;
    
    private final String url;
    private final String body;
    private final Handler handler;
    private final ProgressTask task;
    PostBodyTask(HttpRequester o,ProgressTask t, String b, String u, Handler h) { owner = o; task = t; body = b; url = u; handler = h; }
    @Override
    public void run() { 
        HttpRequester.queue.offer( task );
        owner.wakeWaiters();
        owner.doPost(body, url, handler);
    }
}
