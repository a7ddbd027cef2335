/*
 * Toggles playback of the question's audio clip, using the views that AnswerDetailsCallback stored
 * on the detail screen when it inflated the audio item.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;

class AudioPlayClickListener implements View.OnClickListener {
	
	  AudioPlayClickListener(AnswerDetailsCallback detailsCallback)
	  {
	    this.callback = detailsCallback;
	  }

	@Override
	public void onClick(View v) {
		 // Playback is treated as active only when a player exists and reports playing; every
		 // other case starts a new play.
		 if ((this.callback.owner.mediaPlayer != null)
	              && (this.callback.owner.mediaPlayer.isPlaying()))
	          {
	            // Stopping restores the idle icon and the selector background.
	            this.callback.owner.stopPlayback();
	            // play icon
	            this.callback.owner.playIcon.setImageResource(R.anim.palying);
	            this.callback.owner.audioLayout.setBackgroundDrawable(this.callback.owner.hostActivity
	                .getResources().getDrawable(R.drawable.chat_bg_send_audio_selector));
	          }
	          else
	          {
	            this.callback.owner.audioLayout.setBackgroundDrawable(this.callback.owner.hostActivity
	                .getResources().getDrawable(R.drawable.chat_bg_send_audio_pressed));
	            // The clip URL is read from the question loaded at click time, and playIcon is
	            // passed so playAudio can update it.
	            this.callback.owner.playAudio(this.callback.owner.question.getAudio().getUrl(), this.callback.owner.playIcon);
	          }
		
	}
	
	final AnswerDetailsCallback callback;

}
