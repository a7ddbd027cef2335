/*
 * Toggles playback of a row's question voice clip through the adapter's shared player and the
 * voice layout that row was built with.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

// 问题语音播放点击监听
class ExplainAudioToggleListener implements View.OnClickListener {

    final AnswerAdapter adapter;
    private final View view;
    private final int position;

    ExplainAudioToggleListener(AnswerAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The check is on the shared player, so a click while any clip plays stops it and resets
        // this row's icon and background rather than starting this clip.
        if (adapter.mediaPlayer.isPlaying()) {
            adapter.stopPlayback();
            ((ImageView) view.findViewById(R.id.item_audio_play_icon)).setImageResource(R.anim.palying);
            view.findViewById(R.id.item_audio_play_bg).setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.audio_item_bg_1));
            return;
        }
        view.findViewById(R.id.item_audio_play_bg).setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.audio_item_bg_2));
        // The url is looked up at click time from items, using the position bound with the row.
        adapter.playAudio(adapter.items.get(position).getQuestion().getAudio().getUrl(), (ImageView) view.findViewById(R.id.item_audio_play_icon));
    }
}
