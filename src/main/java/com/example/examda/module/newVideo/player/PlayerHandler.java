/*
 * Main-thread message handler for the controller's delayed UI work: hiding panels, bars and
 * buttons with fade animations, toggling play and pause, and switching to another item. Other
 * classes post to it through owner.handler, often removing a pending message first so that only
 * the latest delay runs.
 */
package com.example.examda.module.newVideo.player;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.example.examda.R;

class PlayerHandler extends Handler {
    final VideoController owner;

    PlayerHandler(VideoController owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case VideoController.MESSAGE_HIDE_SLIDER:
                // Side panels fade out only when currently visible, then are hidden regardless.
                // The right side becomes INVISIBLE and keeps its layout space, while the left side
                // becomes GONE.
                View rightSec = this.owner.rootView.findViewById(R.id.right_side);
                if (rightSec.getVisibility() == View.VISIBLE) {
                    rightSec.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_out));
                }
                rightSec.setVisibility(View.INVISIBLE);
                return;
            case VideoController.MESSAGE_IDLE_LISTENER:
                this.owner.hideSidePanels();
                this.owner.showControls();
                return;
            case VideoController.MESSAGE_PREPARE_STREAM:
                if (this.owner.playPauseButton.getVisibility() == View.VISIBLE) {
                    this.owner.playPauseButton.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_out));
                }
                this.owner.playPauseButton.setVisibility(View.GONE);
                return;
            case VideoController.MESSAGE_HIDE_NOTIFY:
                View leftSec = this.owner.rootView.findViewById(R.id.left_side);
                if (leftSec.getVisibility() == View.VISIBLE) {
                    leftSec.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, android.R.anim.fade_out));
                }
                leftSec.setVisibility(View.GONE);
                return;
            // Toggle message posted 300 ms after taps. With no player, or a player that is not
            // playing, it resumes playback.
            case 11206677:
                if (this.owner.mediaPlayer == null || !this.owner.mediaPlayer.isPlaying()) {
                    this.owner.resumePlay();
                    return;
                } else {
                    this.owner.setPlayState(0);
                    return;
                }
            case VideoController.MESSAGE_HIDE_CONTROLS:
                this.owner.hideControls();
                return;
            case VideoController.MESSAGE_HIDE_ICON:
                this.owner.showBuyHint();
                return;
            case VideoController.MESSAGE_PERFORM_ACTION:
                // The pause uploads the time played, once, under the item that was playing,
                // before applyPlayResult switches to the new one.
                this.owner.pausePlay();
                // The position is passed in whole seconds cast to int.
                this.owner.setPlayState((int) this.owner.getPositionSeconds());
                this.owner.applyPlayResult(msg.obj, msg.arg1);
                // For arg1 other than 1 the resume position is loaded first so playback restarts
                // there.
                if (msg.arg1 == 1) {
                    this.owner.resumePlay();
                } else {
                    this.owner.pausedPosition = this.owner.getResumePosition();
                    this.owner.resumePlay();
                }
                if (this.owner.isSidePanelShowing()) {
                    this.owner.scheduleIdleCheck();
                    return;
                }
                return;
            case VideoController.MESSAGE_HIDE_SIDE_MENUS:
                this.owner.resumePlay();
                return;
            case VideoController.MESSAGE_POSTPONE_ACTION:
                // The sensor orientation is requested only when already landscape.
                if (this.owner.isLandscape()) {
                    this.owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    return;
                }
                return;
            case VideoController.MESSAGE_HIDE_TITLE:
                // Hiding the hint restarts the controls-hide timer, so the controls stay up 5000
                // ms after the hint goes away.
                if (this.owner.hintView.getVisibility() == View.VISIBLE) {
                    this.owner.hintView.setVisibility(View.GONE);
                    this.owner.handler.removeMessages(VideoController.MESSAGE_HIDE_CONTROLS);
                    this.owner.handler.sendEmptyMessageDelayed(VideoController.MESSAGE_HIDE_CONTROLS, 5000);
                    return;
                }
                return;
            case 11206690:
                // Posted by the restart thread once the new player has its media set.
                this.owner.refreshInfo();
                return;
            default:
                return;
        }
    }
}
