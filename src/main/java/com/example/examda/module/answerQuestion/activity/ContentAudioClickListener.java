package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.module.answerQuestion.entitys.AudioInfo;

/**
 * Toggles playback of an audio clip inside the content.
 */
class ContentAudioClickListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;
    private final View view;
    private final AudioInfo item;

    ContentAudioClickListener(AQ05_Ask_Details activity, View view, AudioInfo item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    public void onClick(View view) {
        // The shared player is checked, so any playing clip is stopped.
        if (activity.mediaPlayer0 != null && activity.mediaPlayer0.isPlaying()) {
            activity.stopPlayback();
            ((ImageView)this.view.findViewById(0x7f0b0060)).setImageResource(0x7f040004);
            this.view.findViewById(0x7f0b005f).setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(0x7f0200f8));
        } else {
            this.view.findViewById(0x7f0b005f).setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(0x7f0200f9));
            activity.playAudio(item.getUrl(), (ImageView)this.view.findViewById(0x7f0b0060));
        }
    }
}
