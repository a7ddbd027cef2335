/*
 * Click handler for a reply's voice button. While the activity's shared player is playing, it
 * stops playback and restores the idle icon and background. Otherwise it shows the pressed
 * background and plays the audio of the Review given at construction.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Review;

class PlayAnswerAudioClickListener implements View.OnClickListener {
    private final Review entity;
    final AnswerListAdapter2 owner;
    private final View view;

    PlayAnswerAudioClickListener(AnswerListAdapter2 owner, View view, Review entity) {
        this.owner = owner;
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Any playing audio counts, so tapping one reply stops audio that another item started. A
        // null player is treated as idle.
        if (owner.activity.mediaPlayer0 != null && owner.activity.mediaPlayer0.isPlaying()) {
            owner.activity.stopPlayback();
            ((ImageView) view.findViewById(R.id.AQ02HS_Play)).setImageResource(R.anim.palying);
            view.findViewById(R.id.AQ02HS_PlayBtn).setBackgroundDrawable(owner.activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_nomal));
        } else {
            view.findViewById(R.id.AQ02HS_PlayBtn).setBackgroundDrawable(owner.activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
            // The Review's getAudio() must be non-null, since its URL is read directly.
            owner.activity.playAudio(entity.getAudio().getUrl(), (ImageView) view.findViewById(R.id.AQ02HS_Play));
        }
    }
}
