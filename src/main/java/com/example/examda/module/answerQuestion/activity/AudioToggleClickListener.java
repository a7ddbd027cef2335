/*
 * Click handler for the question's voice button that toggles playback on the activity's shared
 * player. If that player is playing, the handler stops it and restores the idle icon and
 * background. Otherwise it shows the pressed background and starts the question's audio.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

class AudioToggleClickListener implements View.OnClickListener {
    private final View view;
    final AnswerListAdapter2 owner;

    AudioToggleClickListener(AnswerListAdapter2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Playback by anyone counts here, not only this question's, so a tap also stops audio
        // started elsewhere. A null player is treated as idle.
        if (owner.activity.mediaPlayer0 != null && owner.activity.mediaPlayer0.isPlaying()) {
            owner.activity.stopPlayback();
            ((ImageView) view.findViewById(R.id.AQ02HS_Play)).setImageResource(R.anim.palying);
            view.findViewById(R.id.AQ02HS_PlayBtn).setBackgroundDrawable(owner.activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_nomal));
        } else {
            view.findViewById(R.id.AQ02HS_PlayBtn).setBackgroundDrawable(owner.activity.hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
            // getAudio() must be non-null, because its URL is read directly. The play ImageView is
            // passed along with the URL.
            owner.activity.playAudio(owner.activity.questionData.getAudio().getUrl(), (ImageView) view.findViewById(R.id.AQ02HS_Play));
        }
    }
}
