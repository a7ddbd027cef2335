/*
 * When run, asks AccountApi to fetch the security level for the home activity's host; nothing is
 * handed back to the activity here.
 */
package com.example.examda.activity;

import com.example.examda.api.AccountApi;

class HomeCacheRunnable implements Runnable {
    final E03_HomeActivity activity;

    HomeCacheRunnable(E03_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AccountApi().fetchSecurityLevel(activity.hostActivity);
    }
}
