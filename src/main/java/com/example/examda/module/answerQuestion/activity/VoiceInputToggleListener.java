/*
 * Switches the reply bar between its two input modes, tracked by the activity's isPlaying flag.
 * When isPlaying is true, a click hides the text field and its companion view, shows view_2, and
 * sets the keyboard icon. Otherwise it shows the text field and the voice icon and hides view_2.
 * In both cases message 2 goes to resultHandler after 100 ms.
 */
package com.example.examda.module.answerQuestion.activity;

import com.example.examda.R;
import android.view.View;

class VoiceInputToggleListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;

    VoiceInputToggleListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isPlaying) {
            activity.isPlaying = false;
            activity.findViewById(R.id.voice_input_toggle_listener_view).setVisibility(View.GONE);
            activity.voiceButton.setImageResource(R.drawable.ico_btn_keyboard);
            activity.inputEdit.setVisibility(View.GONE);
            activity.findViewById(R.id.voice_input_toggle_listener_view_2).setVisibility(View.GONE);
            // The save task (code 4) checks whether view_2 is visible to decide whether to read
            // text from inputEdit, so this visibility must stay in step with isPlaying.
            activity.findViewById(R.id.aq05_ask_details_view_2).setVisibility(View.VISIBLE);
            activity.resultHandler.sendMessageDelayed(activity.resultHandler
                    .obtainMessage(2), 100L);
        } else {
            activity.isPlaying = true;
            activity.findViewById(R.id.voice_input_toggle_listener_view).setVisibility(View.VISIBLE);
            activity.voiceButton.setImageResource(R.drawable.ico_btn_voice);
            activity.findViewById(R.id.voice_input_toggle_listener_view_2).setVisibility(View.VISIBLE);
            activity.inputEdit.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.aq05_ask_details_view_2).setVisibility(View.GONE);
            activity.resultHandler.sendMessageDelayed(activity.resultHandler
                    .obtainMessage(2), 100L);
        }
    }
}
