/*
 * Play and stop toggle for an answer's audio in a list row, driven by the details screen's
 * mediaPlayer. When that player is playing, a click stops it and puts back the row's icon and
 * normal background. Otherwise the row switches to the pressed background and the answer's audio
 * URL is played, animating the row's icon.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Answer;

class ItemAudioClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    /**
     * The row whose icon and container change; onClick's own view parameter shadows it.
     */
    private final View view;
    private final Answer item;

    ItemAudioClickListener(AnswerListAdapter outer, View view, Answer item) {
        this.outer = outer;
        this.view = view;
        this.item = item;
    }

    public void onClick(View view) {
        if (outer.details.mediaPlayer != null && outer.details.mediaPlayer.isPlaying()) {
            outer.details.stopPlayback();
            ((ImageView) this.view.findViewById(R.id.ask_details_task_callback_play_icon)).setImageResource(R.anim.palying);
            this.view.findViewById(R.id.ask_details_task_callback_play_container).setBackgroundDrawable(outer.details.hostActivity.getResources().getDrawable(R.drawable.btn_voice_nomal));
        } else {
            this.view.findViewById(R.id.ask_details_task_callback_play_container).setBackgroundDrawable(outer.details.hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
            outer.details.playAudio(item.getAudio().getUrl(), (ImageView) this.view.findViewById(R.id.ask_details_task_callback_play_icon));
        }
    }
}
