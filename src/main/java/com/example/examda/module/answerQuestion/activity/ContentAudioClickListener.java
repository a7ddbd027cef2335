/*
 * Play and stop toggle for an audio clip inside one row view. If mediaPlayer0 is playing, a click
 * stops playback and restores the row's icon and normal button background. Otherwise the row shows
 * the pressed background and the activity plays the clip's URL, using that row's icon.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.AudioInfo;

class ContentAudioClickListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;
    /**
     * The row that owns the play icon and container; inside onClick the click parameter shadows
     * this field, so this.view is needed.
     */
    private final View view;
    private final AudioInfo item;

    ContentAudioClickListener(AQ05_Ask_Details activity, View view, AudioInfo item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    public void onClick(View view) {
        if (activity.mediaPlayer0 != null && activity.mediaPlayer0.isPlaying()) {
            activity.stopPlayback();
            ((ImageView)this.view.findViewById(R.id.ask_details_task_callback_play_icon)).setImageResource(R.anim.palying);
            this.view.findViewById(R.id.ask_details_task_callback_play_container).setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_nomal));
        } else {
            this.view.findViewById(R.id.ask_details_task_callback_play_container).setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
            activity.playAudio(item.getUrl(), (ImageView)this.view.findViewById(R.id.ask_details_task_callback_play_icon));
        }
    }
}
