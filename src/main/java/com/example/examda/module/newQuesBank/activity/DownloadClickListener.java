/*
 * Handles the submit click. Without a network, offline mode saves the cache and syncs, and any
 * other mode submits and finishes. With a network, a confirmation dialog appears when AppConfig
 * asks for one. Otherwise submitMode is set to 0 and the answers are committed online, or saved
 * and synced in offline mode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.util.InputValidator;
import com.example.examda.manager.AppConfig;

class DownloadClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    DownloadClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!new InputValidator().isNetworkAvailable(this.activity.hostActivity)) {
            if (this.activity.isOfflineMode) {
                this.activity.saveCacheAndSync(true);
            } else {
                this.activity.submitAndFinish();
            }
        } else if (AppConfig.shouldConfirmSubmit(this.activity.hostActivity)) {
            this.activity.showCommitWarning();
        } else {
            this.activity.submitMode = 0;
            if (!this.activity.isOfflineMode) {
                this.activity.commitAnswers();
            } else {
                this.activity.saveCacheAndSync(true);
            }
        }
    }
}
