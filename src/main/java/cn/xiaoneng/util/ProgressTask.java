/*
 * Simulated progress reporter: when run, it posts empty messages to its handler with what values
 * climbing from 0 to 100, pausing between each, unless it is cancelled or failed.
 */
package cn.xiaoneng.util;

import android.os.Handler;
import android.os.SystemClock;

public class ProgressTask implements Runnable {

    private boolean cancelled = false;
    private boolean failed = false;
    
    private Handler handler = null;
    
    public ProgressTask ( Handler handler ) {
        this.handler = handler;
    }
    
    @Override
    public void run() {
        onInit();
        if( !cancelled ) sendProgress();
        onStart();
    }

    private void onInit() {
    }

    private void onStart() {
    }

    
    /**
     * 发送当前的UI进度
     */
    private void sendProgress () {
        try {
            int i = 0;
            if ( cancelled || failed )
                return;
            
            // Steps 0–69 sleep 100 ms and steps 70–100 sleep 300 ms, so a full run takes 7 s plus
            // 9.3 s, about 16.3 s.
            while (i < 101) {
                if( i <=0 || i == 0 || i < 70 )
                {
                    SystemClock.sleep( 100 );
                }else
                {
                    SystemClock.sleep( 300 );
                }
                if ( !cancelled ) {
                    handler.sendEmptyMessage( i );
                    i++;
                }
                
            }
        } catch (Exception ex) {
            // A null handler throws here, and the task is marked failed.
            failed = true;
        }
    }


}
