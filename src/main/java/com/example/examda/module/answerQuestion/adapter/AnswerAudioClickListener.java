/*
 * Handles a tap on the audio clip inflated for a row's question. If the adapter's shared player is
 * playing anything, it stops playback and restores the idle play icon and background. Otherwise it
 * switches to the animated background and has the adapter play the question's audio URL, animating
 * the play icon.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

class AnswerAudioClickListener implements View.OnClickListener {



    private final int position;

    private final View itemView;



    AnswerAudioClickListener(AnswerQuestionAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any playing clip counts, so a tap here also stops audio that was started from another
        // row.
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
            adapter.stopPlayback();
            ImageView playIcon = (ImageView) itemView
                    .findViewById(R.id.play_icon_layout_item_audio);
            playIcon.setImageResource(R.anim.palying);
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
            ImageView playIcon = (ImageView) itemView
                    .findViewById(R.id.play_icon_layout_item_audio);

            // The position was fixed when the row was bound, but items is read at tap time, so a
            // list swapped in by setList is the one that gets indexed.
            adapter.playAudio(
                    adapter.items.get(position).getQuestion().getAudio().getUrl(), playIcon);

        }
    }

    final AnswerQuestionAdapter adapter;
}
