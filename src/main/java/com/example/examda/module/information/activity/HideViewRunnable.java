/*
 * Runnable that PraiseCommentClickListener posts one second after a praise tap. It hides the
 * holder's dateText, the view that played the praise animation.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class HideViewRunnable  implements Runnable{
    private final AnswerViewHolder holder;
     final  PraiseCommentClickListener listener;

     HideViewRunnable( PraiseCommentClickListener listener, AnswerViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }
    @Override
    public void run() {
        this.holder.dateText.setVisibility(View.GONE);
    }
}
