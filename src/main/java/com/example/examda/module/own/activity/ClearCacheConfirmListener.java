/*
 * Deletes the app's cached folders, one per content type, under the storage root reported by
 * InputValidator, through the settings activity's deleteRecursive.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

class ClearCacheConfirmListener implements View.OnClickListener {
    final ClearCacheClickListener clearListener;

    ClearCacheConfirmListener(ClearCacheClickListener clearListener) {
        this.clearListener = clearListener;
    }

    public void onClick(View v) {
        // Each path is built with a new InputValidator, and the six deletions run one after
        // another on the calling thread.
        this.clearListener.activity.deleteRecursive(new File(new InputValidator().getRootPath() + "/.233/233/USERIMAGE"));
        this.clearListener.activity.deleteRecursive(new File(new InputValidator().getRootPath() + "/.233/233/CONSULT"));
        this.clearListener.activity.deleteRecursive(new File(new InputValidator().getRootPath() + "/.233/233/COURSE"));
        this.clearListener.activity.deleteRecursive(new File(new InputValidator().getRootPath() + "/.233/233/eBook"));
        this.clearListener.activity.deleteRecursive(new File(new InputValidator().getRootPath() + "/.233/233/APK"));
        this.clearListener.activity.deleteRecursive(new File(new InputValidator().getRootPath() + "/.233/233/TIKU"));
        // initViews runs only after all six deletions, so the screen is rebuilt from the state
        // they leave.
        this.clearListener.activity.initViews();
    }
}
