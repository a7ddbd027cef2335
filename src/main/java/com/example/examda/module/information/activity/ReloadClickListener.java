/*
 * A tap goes to the activity's checkLoginAndComment, the same call that LoadMoreClickListener
 * makes through the adapter.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
    final IF08_AskAnswerDetailActivity owner;

    ReloadClickListener(IF08_AskAnswerDetailActivity activity) {
        this.owner = activity;
    }
    @Override
    public void onClick(View view) {
        this.owner.checkLoginAndComment();
    }
}
