package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.example.examda.manager.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves the anw setting and the logout time, releases the session, then ends the process.
 */
class LogoutConfirmListener implements View.OnClickListener {
    final LogoutCheckedListener parent;
    private final boolean checked;

    LogoutConfirmListener(LogoutCheckedListener parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @SuppressLint({"SimpleDateFormat"})
    public void onClick(View v) {
        UserSession.getInstance(this.parent.activity.hostActivity).setAnw(this.checked);
        // Time has minute precision, for example "2024-01-05 09:30".
        String logouttime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        UserSession.getInstance(this.parent.activity.hostActivity).setLogoutTime(logouttime);
        this.parent.activity.appSession.release((Context) this.parent.activity.hostActivity);
        // The new setting takes effect only after the process is restarted
        android.os.Process.killProcess(android.os.Process.myPid());
        // These calls come after killProcess, so they run only if the kill has not yet taken
        // effect.
        System.runFinalization();
        System.gc();
        System.exit(0);
    }
}
