/*
 * Handles a click for NQ09_NewExamActivity whose action depends on mode. Mode 2 submits now:
 * guests get a warning instead, and online users either commit answers or, in offline mode, save
 * the cache and sync. Without a network, offline mode saves the cache and otherwise the exam is
 * submitted and closed. Mode 1 sets submitMode to 1 and calls tryCommitExam; any other mode does
 * nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.util.InputValidator;

class ModeClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final int mode;

    ModeClickListener(NQ09_NewExamActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.mode == 2) {
            InputValidator validator = new InputValidator();
            boolean isConnect = validator.isNetworkConnected(this.activity.hostActivity);
            if (isConnect) {
                if (this.activity.appSession.isGuest(this.activity.hostActivity)) {
                    this.activity.showCommitWarning();
                    return;
                }
                this.activity.submitMode = 0;
                if (!this.activity.isOfflineMode) {
                    this.activity.commitAnswers();
                } else {
                    this.activity.saveCacheAndSync(true);
                }
            } else if (this.activity.isOfflineMode) {
                this.activity.saveCacheAndSync(true);
            } else {
                this.activity.submitAndFinish();
            }
        } else if (this.mode == 1) {
            this.activity.submitMode = 1;
            this.activity.tryCommitExam();
        }
    }
}
