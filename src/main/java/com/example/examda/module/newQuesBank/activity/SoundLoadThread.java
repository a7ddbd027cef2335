/*
 * Loads the two shake sounds from assets into the activity's sound pool off the main thread,
 * storing their ids at keys 0 and 1. An IOException only prints its trace and leaves the remaining
 * keys unset.
 */
package com.example.examda.module.newQuesBank.activity;

import java.io.IOException;

class SoundLoadThread extends Thread {
    final NQ28_ShakeQuesActivity activity;

    SoundLoadThread(NQ28_ShakeQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.soundIds.put(0, activity.soundPool.load(activity.getAssets().openFd("shaking.mp3"), 1));
            activity.soundIds.put(1, activity.soundPool.load(activity.getAssets().openFd("shakeover.mp3"), 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
