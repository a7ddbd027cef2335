package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class OpenMarksSelectListener implements View.OnClickListener {
    final NQ21_FavListActivity activity;

    OpenMarksSelectListener(NQ21_FavListActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.startActivityForResult(new Intent(this.activity.hostActivity, NQ19_QuestSelectMarksActivity.class), 2);
    }
}
