/*
 * Handles a tap on the audio clip inflated for a row's first answer. If the adapter's shared
 * player is playing, it stops playback and restores the idle icon and background. Otherwise it
 * shows the animated background and plays the first answer's audio URL through the adapter.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Answer;

import java.util.ArrayList;

class QuestionAudioClickListener implements View.OnClickListener {



    private final int position;

    private final View itemView;



    QuestionAudioClickListener(AnswerQuestionAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any playing clip is stopped by this tap, whichever row started it.
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
            adapter.stopPlayback();
            ImageView imageView = (ImageView) itemView
                    .findViewById(R.id.play_icon_layout_item_audio);
            imageView.setImageResource(R.anim.palying);
            itemView.findViewById(
                    R.id.layout_imageview_layout_item_audio)
                    .setBackgroundDrawable(
                            adapter.context.getResources().getDrawable(
                                    R.drawable.audio_input_bg));

        } else {
            itemView.findViewById(R.id.layout_imageview_layout_item_audio)
                    .setBackgroundDrawable(
                            adapter.context.getResources().getDrawable(
                                    R.drawable.audio_bg_anim));
            ImageView imageView = (ImageView) itemView
                    .findViewById(R.id.play_icon_layout_item_audio);

            // The payload is cast and its first answer read at tap time. The adapter attaches this
            // listener only when that answer has audio, but a list swapped in since binding is
            // still indexed by the old position.
            adapter.playAudio(
                    ((ArrayList<Answer>) adapter.items.get(position).getPayload()).get(0).getAudio()
                            .getUrl(), imageView);

        }
    }

    final AnswerQuestionAdapter adapter;
}
