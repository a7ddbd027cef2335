/*
 * Single click handler for the player's overlay buttons, dispatching on view id to actions on the
 * shared VideoController. Panels such as the chapter list and side panel open by fading in, hiding
 * the controls and the top bar. In landscape, opening a panel or hiding the bars also cancels the
 * pending postponed action and requests sensor landscape orientation. Play and pause go through a
 * delayed handler message rather than a direct call.
 */
package com.example.examda.module.newVideo.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.example.examda.R;

class ControlsClickListener implements View.OnClickListener {
    final VideoController owner;

    ControlsClickListener(VideoController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // In landscape, back first switches to sensor portrait instead of leaving the
                // activity.
                if (this.owner.isLandscape()) {
                    this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    return;
                } else {
                    this.owner.activity.onBackPressed();
                    return;
                }
            // Chapters open only when canShowPanel allows. The top bar fades out only if it was
            // visible, so a bar that is already hidden is not animated.
            case R.id.button_menu_chapters:
                if (this.owner.canShowPanel()) {
                    this.owner.chapterList.setVisibility(View.VISIBLE);
                    this.owner.chapterList.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_in));
                    this.owner.hideControls();
                    if (this.owner.topBar.getVisibility() == View.VISIBLE) {
                        this.owner.topBar.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_out));
                    }
                    this.owner.topBar.setVisibility(View.GONE);
                    // In landscape the pending delayed action is cancelled and sensor landscape
                    // is requested so the panel stays up.
                    if (this.owner.isLandscape()) {
                        this.owner.cancelPostpone();
                        this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        return;
                    }
                    return;
                }
                return;
            // Each click toggles portraitControlsHidden and swaps the icon image. Showing the bars
            // in landscape schedules the postponed action 5000 ms later, and hiding them cancels
            // it.
            case R.id.floating_icon:
                if (this.owner.portraitControlsHidden) {
                    this.owner.portraitControlsHidden = false;
                    this.owner.topBar.setVisibility(View.VISIBLE);
                    this.owner.bottomBar.setVisibility(View.VISIBLE);
                    this.owner.floatingIconView.setImageResource(R.mipmap.ic_hide_controls);
                    if (this.owner.isLandscape()) {
                        this.owner.postponeAction(5000);
                        return;
                    }
                    return;
                }
                this.owner.portraitControlsHidden = true;
                this.owner.topBar.setVisibility(View.GONE);
                this.owner.bottomBar.setVisibility(View.GONE);
                this.owner.floatingIconView.setImageResource(R.mipmap.ic_show_controls);
                if (this.owner.isLandscape()) {
                    this.owner.cancelPostpone();
                    this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                }
                return;
            // definition_menu_button and hint share this branch. The hint is always hidden. The
            // side panel opens only when a touch position exists with a first element other than
            // -1, seeking is enabled, and the panel is not already visible.
            case R.id.definition_menu_button:
            case R.id.hint:
                this.owner.hintView.setVisibility(View.GONE);
                int[] touchPosition = this.owner.getTouchPosition();
                if (touchPosition != null && touchPosition[0] != -1 && this.owner.isSeekEnabled() && this.owner.sidePanel.getVisibility() != View.VISIBLE) {
                    this.owner.sidePanel.setVisibility(View.VISIBLE);
                    this.owner.sidePanel.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_in));
                    this.owner.hideControls();
                    if (this.owner.topBar.getVisibility() == View.VISIBLE) {
                        this.owner.topBar.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_out));
                    }
                    this.owner.topBar.setVisibility(View.GONE);
                    if (this.owner.isLandscape()) {
                        this.owner.cancelPostpone();
                        this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        return;
                    }
                    return;
                }
                return;
            case R.id.pause_resume_button:
            case R.id.overlay_exit:
                // Removing the message before reposting keeps at most one toggle pending, so a
                // second tap within 300 ms restarts the delay instead of toggling twice.
                this.owner.handler.removeMessages(11206677);
                this.owner.handler.sendEmptyMessageDelayed(11206677, 300);
                return;
            case R.id.online:
                // The next episode needs both a network connection and a ready source; otherwise a
                // tip is shown for 2000 ms.
                if (this.owner.isNetworkConnected() && this.owner.isSourceReady()) {
                    this.owner.playNext();
                    return;
                }
                this.owner.showTip(this.owner.activity.getString(R.string.you_dont_have_next_episodes), 2000);
                return;
            case R.id.aspect_menu_hit:
                // The rate index is incremented before cycleSpeed is called, so cycleSpeed sees
                // the new index.
                this.owner.currentRateIndex++;
                this.owner.cycleSpeed();
                return;
            case R.id.exit_full_screen:
                // Acts only in landscape, where it requests sensor landscape; in portrait the
                // click does nothing.
                if (this.owner.isLandscape()) {
                    this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                }
                return;
            case R.id.play_pause:
                this.owner.resumePlay();
                return;
            case R.id.overlay_play_again:
                // Newer platforms open wireless settings through the public intent action. On
                // GINGERBREAD_MR1 and older, the settings component is named directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    this.owner.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    return;
                }
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                this.owner.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
