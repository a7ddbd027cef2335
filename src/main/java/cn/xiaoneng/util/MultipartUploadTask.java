/*
 * Runnable built by HttpRequester.upload. On a pool thread it queues its ProgressTask, wakes the
 * requester's waiters, then runs the multipart upload, which reports to the handler.
 */
package cn.xiaoneng.util;

import android.os.Handler;

import java.util.Map;

class MultipartUploadTask implements Runnable {
    
    final HttpRequester owner;
    private final String url;
    private final Handler handler;
    private final ProgressTask task;
    
    /**
     * Untyped maps handed straight to doUpload, which iterates params unchecked and skips files
     * when null.
     */
    private final Map params;
    private final Map files;
    
    MultipartUploadTask (HttpRequester o, ProgressTask t, Handler h, String url, Map p, Map f ) {
        this.owner = o;
        this.task = t;
        this.handler = h;
        this.url = url;
        this.params = p;
        this.files = f;
    }
    
    
    @Override
    public void run() { 
        
        HttpRequester.queue.offer( task );
        owner.wakeWaiters();
        owner.doUpload(handler, url, params, files);
    }
    
}
