/*
 * Waits about 500 ms and then clears the activity's dataLoading flag. This ends the window in
 * which ClusterMarkClickListener ignores delete taps; an interrupt only ends the wait sooner.
 */
package com.example.examda.activity;

/**
 * 标签删除后重置标志线程
 */
class RemoveResetFlagThread extends Thread {

    final ClusterMarkClickListener listener;

    RemoveResetFlagThread(ClusterMarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            sleep(500L);
        } catch (InterruptedException e) { }
        listener.activity.dataLoading = false;
    }
}
