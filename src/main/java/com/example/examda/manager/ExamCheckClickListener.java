/*
 * Listens to the dialog's "no" button and shows an UpdatePrompt built from the version info that
 * AppManager currently caches.
 */
package com.example.examda.manager;

import android.content.Context;
import android.view.View;

class ExamCheckClickListener implements View.OnClickListener {
    final AppManager manager;
    private final Context context;

    ExamCheckClickListener(AppManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        new UpdatePrompt(this.context, manager.userProfile).show();
    }
}
