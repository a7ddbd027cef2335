/*
 * Opens the marks selection screen for a result; the reply reaches the activity's onActivityResult
 * under request code 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class OpenMarksSelectListener implements View.OnClickListener {
    final NQ21_FavListActivity activity;

    OpenMarksSelectListener(NQ21_FavListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity.hostActivity, NQ19_QuestSelectMarksActivity.class), 2);
    }
}
