/*
 * Routes taps on four menu layouts of NQ16_MyQuesDbActivity to NQ20_QuestErrorActivity,
 * NQ21_FavListActivity, NQ17_DoQuesRecordActivity and NQ22_QuestNoteActivity. Each row first asks
 * appSession.needsLogin; when that is false the screen starts at once, otherwise a two-button
 * prompt appears whose cancel listener does nothing and whose login listener opens
 * NO01_UserLoginActivity. Rows differ in what they pass on: the first three forward the launch
 * extras when there are any, the fourth forwards only one flag, and only the first two call
 * appSession.addActivity before starting.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class MyQuesDbMenuClickListener implements View.OnClickListener {

    MyQuesDbMenuClickListener(NQ16_MyQuesDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four layouts fall through with no action.
        switch (v.getId()) {
            case R.id.layout1:
                if (!activity.appSession.needsLogin(activity.hostActivity)) {
                    // The whole launch bundle goes on to the next screen when there is one;
                    // without it the screen starts with no extras.
                    if (activity.getIntent().getExtras() != null) {
                        // addActivity is called on both branches before the start, for this row
                        // and the next only.
                        activity.appSession.addActivity(activity.hostActivity);
                        activity.startActivity(new Intent(activity.hostActivity, NQ20_QuestErrorActivity.class).putExtras(activity.getIntent().getExtras()));
                    } else {
                        activity.appSession.addActivity(activity.hostActivity);
                        activity.startActivity(new Intent(activity.hostActivity, NQ20_QuestErrorActivity.class));
                    }
                } else {
                    DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.tip_title, activity.getString(R.string.login_prompt), R.string.cancel, R.string.go_login, new QuestErrorCancelListener(this), new QuestErrorLoginListener(this));
                }
                break;
            case R.id.layout2:
                if (!activity.appSession.needsLogin(activity.hostActivity)) {
                    if (activity.getIntent().getExtras() != null) {
                        activity.appSession.addActivity(activity.hostActivity);
                        activity.startActivity(new Intent(activity.hostActivity, NQ21_FavListActivity.class).putExtras(activity.getIntent().getExtras()));
                    } else {
                        activity.appSession.addActivity(activity.hostActivity);
                        activity.startActivity(new Intent(activity.hostActivity, NQ21_FavListActivity.class));
                    }
                } else {
                    DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.tip_title, activity.getString(R.string.login_prompt), R.string.cancel, R.string.go_login, new FavListCancelListener(this), new FavListLoginListener(this));
                }
                break;
            case R.id.layout3:
                // This row starts the record screen without calling addActivity.
                if (!activity.appSession.needsLogin(activity.hostActivity)) {
                    if (activity.getIntent().getExtras() != null) {
                        activity.startActivity(new Intent(activity.hostActivity, NQ17_DoQuesRecordActivity.class).putExtras(activity.getIntent().getExtras()));
                    } else {
                        activity.startActivity(new Intent(activity.hostActivity, NQ17_DoQuesRecordActivity.class));
                    }
                } else {
                    DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.tip_title, activity.getString(R.string.login_prompt), R.string.cancel, R.string.go_login, new DoQuesRecordCancelListener(this), new DoQuesRecordLoginListener(this));
                }
                break;
            case R.id.layout4:
                if (!activity.appSession.needsLogin(activity.hostActivity)) {
                    // Only the isVip flag is passed on, defaulting to false when the launch intent
                    // lacks it.
                    activity.startActivity(new Intent(activity.hostActivity, NQ22_QuestNoteActivity.class).putExtra("isVip", this.activity.getIntent().getBooleanExtra("isVip", false)));
                } else {
                    DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.tip_title, activity.getString(R.string.login_prompt), R.string.cancel, R.string.go_login, new QuestNoteCancelListener(this), new QuestNoteLoginListener(this));
                }
                break;
        }
    }

    final NQ16_MyQuesDbActivity activity;
}
