/*
 * Handles a tap on a list row, using the position and holder captured at bind time. An unchecked
 * entry is marked checked and highlighted, any playback is stopped, and the activity shows its
 * voice icon. Tapping a checked entry restores the normal background and stops playback.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;

class ToggleClickListener implements View.OnClickListener {
  final AnswerListAdapter3 adapter;
  private final ViewHolder holder;
  private final int position;

  ToggleClickListener(final AnswerListAdapter3 adapter, int position, ViewHolder holder ) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (!adapter.activity.answers.get(position).isChecked()) {
      holder.container.setBackgroundDrawable(adapter.activity.hostActivity.getResources().getDrawable(R.drawable.common_list_mulit));
      adapter.activity.answers.get(position).setChecked(true);
      adapter.activity.stopPlayback();
      adapter.activity.showVoiceIcon(position, holder.icon);
    }
    else {
      holder.container.setBackgroundDrawable(adapter.activity.hostActivity.getResources().getDrawable(R.drawable.common_list_mulit_normal));
      adapter.activity.stopPlayback();
    }
  }

}
