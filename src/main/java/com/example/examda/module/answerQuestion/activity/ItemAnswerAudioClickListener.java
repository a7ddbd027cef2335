/*
 * Play and stop toggle for a review's audio inside a list row. It checks the details screen's
 * mediaPlayer, not mediaPlayer0, which the header and content toggles use. If that player is
 * playing, playback stops and the row's icon and normal background are restored. Otherwise the row
 * shows the pressed background and the review's audio URL plays with the row's icon.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Review;

class ItemAnswerAudioClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    /**
     * Row view holding the play icon and container; it is reached as this.view because onClick's
     * parameter shadows it.
     */
    private final View view;
    private final Review review;

    ItemAnswerAudioClickListener(AnswerListAdapter outer, View view, Review review) {
        this.outer = outer;
        this.view = view;
        this.review = review;
    }

    public void onClick(View view) {
        if (outer.details.mediaPlayer != null && outer.details.mediaPlayer.isPlaying()) {
            outer.details.stopPlayback();
            ((ImageView) this.view.findViewById(R.id.ask_details_task_callback_play_icon)).setImageResource(R.anim.palying);
            this.view.findViewById(R.id.ask_details_task_callback_play_container).setBackgroundDrawable(outer.details.hostActivity.getResources().getDrawable(R.drawable.btn_voice_nomal));
        } else {
            this.view.findViewById(R.id.ask_details_task_callback_play_container).setBackgroundDrawable(outer.details.hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
            outer.details.playAudio(review.getAudio().getUrl(), (ImageView) this.view.findViewById(R.id.ask_details_task_callback_play_icon));
        }
    }
}
