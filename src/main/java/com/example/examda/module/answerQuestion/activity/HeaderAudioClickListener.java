/*
 * Play and stop toggle for the question header's audio. It uses the player views that
 * AskDetailsTaskCallback stored on the activity when it built the header. If mediaPlayer0 is
 * playing, a click stops it and restores the icon and normal background; otherwise it shows the
 * pressed background and plays answerData's audio URL.
 */
package com.example.examda.module.answerQuestion.activity;

import com.example.examda.R;
import android.view.View;

class HeaderAudioClickListener implements View.OnClickListener {
    final AskDetailsTaskCallback parent;

    HeaderAudioClickListener(AskDetailsTaskCallback parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        if (parent.activity.mediaPlayer0 != null && parent.activity.mediaPlayer0.isPlaying()) {
            parent.activity.stopPlayback();
            parent.activity.playIcon.setImageResource(R.anim.palying);
            parent.activity.playContainer.setBackgroundDrawable(parent.activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_nomal));
        } else {
            parent.activity.playContainer.setBackgroundDrawable(parent.activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
            parent.activity.playAudio(parent.activity.answerData.getAudio().getUrl(), parent.activity.playIcon);
        }
    }
}
