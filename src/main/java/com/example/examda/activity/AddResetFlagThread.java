/*
 * Waits about 500 ms and then clears the activity's dataLoading flag. This ends the window in
 * which ClusterAddClickListener ignores add taps; an interrupt only ends the wait sooner.
 */
package com.example.examda.activity;

/**
 * 标签添加后重置标志线程
 */
class AddResetFlagThread extends Thread {

    final ClusterAddClickListener listener;

    AddResetFlagThread(ClusterAddClickListener listener) {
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
