package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.shake.OnShakeListener;

/**
 * 摇一摇时出发的回调函数.
 */
class ShakeListener implements OnShakeListener {
    final NQ28_ShakeQuesActivity activity;

    ShakeListener(NQ28_ShakeQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShake() {
        // Sound id 0 must already have been loaded by SoundLoadThread. This call reads it without
        // a guard.
        activity.soundPool.play(activity.soundIds.get(0), 1, 1, 0, 0, 1);
        activity.startShake();
        activity.vibrator.vibrate(200);

        // Shake detection is paused while the shake runs. ShakeLoadTask resumes it on
        // success or failure.
        if (activity.shakeDetector != null)
            activity.shakeDetector.pause();
    }
}
