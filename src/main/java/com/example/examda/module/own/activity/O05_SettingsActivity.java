/*
 * Builds the settings screen, wiring each row to its own click listener and restoring the three
 * switches from UserSession. initViews runs in both onCreate and onResume, so the login/logout
 * label and switch states are read again each time the screen returns. deleteRecursive removes a
 * file or a whole directory tree.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.manager.UserSession;
import com.bravoza.library.view.animation.AnimationButton;

import java.io.File;

@SuppressLint({"NewApi", "InlinedApi"})
public class O05_SettingsActivity extends BaseActivity {

    /**
     * 初始化
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_o05_setting);
        showTitleRes(R.string.page_o05_title, R.color.common_main,
                R.color.common_gray);
        showIconBar(R.drawable.nav_btn_back);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    /**
     * 初始化view
     */
    final void initViews() {
        final AnimationButton logoutBtn;
        logoutBtn = (AnimationButton) findViewById(R.id.logout_btn);
        findViewById(R.id.setting_clear_cache).setOnClickListener(
                new ClearCacheClickListener(this));
        findViewById(R.id.setting_data_sync).setOnClickListener(
                new DataSyncClickListener(this));
        findViewById(R.id.setting_download_obofile)
                .setOnClickListener(new WaypointDownloadClickListener(this));
        findViewById(R.id.setting_feedback).setOnClickListener(
                new FeedbackClickListener(this));
        findViewById(R.id.setting_about_us).setOnClickListener(
                new AboutClickListener(this));
        logoutBtn.setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.setting_help).setOnClickListener(
                new HelpPageClickListener(this));
        findViewById(R.id.setting_evaluate).setOnClickListener(
                new RateAppClickListener(this));
        // 根据登录状态设置按钮文字
        if (!appSession.needLogin(hostActivity)) {
            logoutBtn.setText(getString(R.string.logout_btn_title));
        } else {
            logoutBtn.setText(getString(R.string.login_btn_title));
        }
        final CheckBox chk_nosign = (CheckBox) findViewById(R.id.setting_nosign_chkbox);
        final CheckBox chk_wifi_sign = (CheckBox) findViewById(R.id.setting_wifi_auto_sign_chkbox);
        final CheckBox chk_notify = (CheckBox) findViewById(R.id.setting_notify_open_chkbox);
        // On the first call setChecked runs before any listener is attached, so restoring saved
        // states triggers no handler.
        chk_notify.setChecked(UserSession.getInstance(hostActivity).isNotifyOpen());
        chk_nosign.setChecked(UserSession.getInstance(hostActivity).isPushEnabled());
        chk_wifi_sign.setChecked(UserSession.getInstance(hostActivity).getAnw());
        // 设置cb的监听事件
        chk_notify.setOnCheckedChangeListener(new NotificationSwitchListener(
                this));
        chk_nosign.setOnCheckedChangeListener(new PushSwitchListener(this));
        // This listener is handed the checkbox itself.
        chk_wifi_sign.setOnCheckedChangeListener(new LogoutCheckedListener(
                this, chk_wifi_sign));
        final TextView version = (TextView) findViewById(R.id.version_value);
        // A version name of 2.1 is shown as "v2.1".
        version.setText("v"
                + UserSession.getInstance(hostActivity).getVersionName());
    }

    // 递归删除文件或目录
    public void deleteRecursive(final File file) {
        // Anything that is neither a file nor a directory, such as a missing path, is left alone.
        if (file.isFile())
            file.delete();
        else if (file.isDirectory()) {
            final File[] files = file.listFiles();
            // A null listing or an empty directory is deleted at once.
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            // Children go first because a directory must be empty before it can be deleted. For
            // dir holding a.txt and sub/b.txt, the order is a.txt, b.txt, sub, then dir.
            for (int i = 0; i < files.length; i++) {
                deleteRecursive(files[i]);
            }
            file.delete();
        }
    }

}
