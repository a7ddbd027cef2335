/*
 * Runnable that queues its ProgressTask, wakes the requester's waiters, then runs doGet with its
 * extra string, so the handler's result ends with "@" plus that string.
 */
package cn.xiaoneng.util;

import android.os.Handler;

class PostTask implements Runnable {
    final HttpRequester owner;
    
    private final String url;
    private final String body;
    private final Handler handler;
    private final ProgressTask task;
    PostTask(HttpRequester o,ProgressTask t, String u, String b, Handler h) { owner = o; task = t; url = u; body = b; handler = h; }
    @Override
    public void run() { 
        HttpRequester.queue.offer( task );
        owner.wakeWaiters();
        owner.doGet(url, body, handler); 
    }
}
