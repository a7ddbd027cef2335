/*
 * Toggles playback of a row's first-answer voice clip through the adapter's shared player and the
 * voice layout captured at bind.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Answer;

import java.util.ArrayList;

// 回答语音播放点击监听
class ReplyAudioToggleListener implements View.OnClickListener {
    final AnswerAdapter adapter;
    private final View view;
    private final int position;

    ReplyAudioToggleListener(AnswerAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Any playing clip, from this row or another, is stopped on click and this row's button is
        // reset; only an idle player starts this clip.
        if (adapter.mediaPlayer.isPlaying()) {
            adapter.stopPlayback();
            ((ImageView) view.findViewById(R.id.item_audio_play_icon)).setImageResource(R.anim.palying);
            view.findViewById(R.id.item_audio_play_bg).setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.audio_item_bg_1));
            return;
        }
        view.findViewById(R.id.item_audio_play_bg).setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.audio_item_bg_2));
        // The answer is read from the payload at click time with the bound position; the payload
        // must be an ArrayList whose first element is an Answer with audio.
        Answer answer = (Answer) ((ArrayList) adapter.items.get(position).getPayload()).get(0);
        adapter.playAudio(answer.getAudio().getUrl(), (ImageView) view.findViewById(R.id.item_audio_play_icon));
    }
}
