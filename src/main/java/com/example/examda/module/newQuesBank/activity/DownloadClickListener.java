package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.util.InputValidator;

/**
 * If the validator fails, work is saved locally and the screen exits or syncs. Otherwise a confirm
 * dialog may come first.
 */
class DownloadClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    DownloadClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!new InputValidator().isValid(this.activity.hostActivity)) {
            if (this.activity.hasLocalCache) {
                this.activity.saveCacheAndSync(true);
            } else {
                this.activity.saveAndExit();
            }
        } else if (this.activity.appSession.needsSubmitConfirm(this.activity.hostActivity)) {
            this.activity.showSubmitDialog();
        } else {
            // loadStep is reset before submitting so the submit flow starts from its first step.
            this.activity.loadStep = 0;
            if (!this.activity.hasLocalCache) {
                this.activity.submitPendingAnswers();
            } else {
                this.activity.saveCacheAndSync(true);
            }
        }
    }
}
