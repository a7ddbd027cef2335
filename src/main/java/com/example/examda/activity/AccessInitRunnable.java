/*
 * Defers session setup: running it calls initSession on the given access activity.
 */
package com.example.examda.activity;

class AccessInitRunnable implements Runnable {
    final E01_AccessActivity activity;

    AccessInitRunnable(E01_AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initSession();
    }
}
