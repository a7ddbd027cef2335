/*
 * Runs after the logout confirmation. It clears the saved user and login key and rebuilds the
 * settings views. It then reports the device on a background thread and finishes the settings
 * activity.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.UserSession;

class LogoutDialogListener implements View.OnClickListener {
    final LoginClickListener parent;

    LogoutDialogListener(LoginClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        this.parent.activity.appSession.saveUser((Context) this.parent.activity.hostActivity, (UserInfo2) null);
        UserSession session = UserSession.getInstance(this.parent.activity.hostActivity);
        session.saveValue(session.getLoginKey(), "");
        this.parent.activity.initViews();
        // The device report runs on its own thread, so finish does not wait for it to complete.
        new Thread(new DeviceReportRunnable(this)).start();
        cn.xiaoneng.l.c.a().b();
        this.parent.activity.finish();
    }
}
