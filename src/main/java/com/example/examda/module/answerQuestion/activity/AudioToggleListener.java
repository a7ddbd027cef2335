/*
 * Toggles playback of one audio attachment from its row view. A tap while the activity's shared
 * MediaPlayer is playing stops playback and restores the row's idle icon and background. Otherwise
 * it shows the playing background and asks the activity to play this clip's URL, animating the
 * row's icon.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.AudioInfo;

/**
 * 播放/暂停声音
 */
class AudioToggleListener implements View.OnClickListener {

	final AQ04_Answer_Details details;
    private final View itemView;
	private final AudioInfo audio;

    AudioToggleListener(AQ04_Answer_Details details, View targetView, AudioInfo audioInfo) {
        super();
		this.details = details;
        itemView = targetView;
        audio = audioInfo;
    }

    @Override
    public void onClick(View v) {
		// Any clip that is playing counts, not only this row's, so tapping a different row while
		// audio plays just stops playback.
		if (details.mediaPlayer != null && details.mediaPlayer.isPlaying())
        {
			details.stopPlayback();
            ImageView avatar = (ImageView) itemView
                    .findViewById(R.id.openplaviounm_id);
            avatar.setImageResource(R.anim.palying);
			itemView.findViewById(R.id.openrecordplvio_id)
                    .setBackgroundDrawable(
							details.hostActivity.getResources().getDrawable(R.drawable.group_list_detail_record_icon_playing2));
        }
		else
        {
			itemView.findViewById(R.id.openrecordplvio_id)
                    .setBackgroundDrawable(
							details.hostActivity.getResources().getDrawable(R.drawable.group_list_detail_record_icon_playing));
            ImageView avatar = (ImageView) itemView
                    .findViewById(R.id.openplaviounm_id);
			details.playAudio(audio.getUrl(), avatar);
        }
    }
}
