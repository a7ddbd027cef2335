/*
 * Thread that clears the clusters activity's dataLoading flag after sleeping 500 ms, ending the
 * tap lock set by ShopSubClassClickListener.
 */
package com.example.examda.activity;

class StudyOptionClickListener extends Thread {
    final ShopSubClassClickListener parent;

    StudyOptionClickListener(ShopSubClassClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // releases the click lock after a short delay
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        // This also runs after an interrupted sleep, so the lock is released either way.
        this.parent.activity.dataLoading = false;
    }
}
