/*
 * Removes the answer at the row position captured when the row was bound, then has the adapter
 * redraw the list from the shared answers.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
  final AnswerListAdapter3 adapter;
  private final int position;

  DeleteClickListener(AnswerListAdapter3 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.activity.answers.remove(position);
    adapter.notifyDataSetChanged();
  }
}
