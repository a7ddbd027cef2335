/*
 * Listens to the dialog's update button. When the cached forceUpdate reaches the session's
 * required level it logs out, which finishes the tracked activities; otherwise it clears the saved
 * version info.
 */
package com.example.examda.manager;

import android.content.Context;
import android.view.View;

import com.example.examda.entitys.AppVersion;

class RenewClickListener implements View.OnClickListener {
    final AppManager manager;
    private final Context context;

    RenewClickListener(AppManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (manager.userProfile.getForceUpdate() >= UserSession.getSession(
                this.context).getRequiredLevel()) {
            manager.logout(this.context);
        } else {
            manager.saveAppVersion(this.context, (AppVersion) null);
        }
    }
}
