/*
 * Opens the user login screen from the note detail activity; NoteDetailTask supplies it as the
 * confirming button of the prompt shown when a request fails with code 10001.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class NoteDetailLoginListener implements View.OnClickListener {
    final NoteDetailTask parent;

    NoteDetailLoginListener(NoteDetailTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.startActivity(new Intent(parent.activity.hostActivity,
                NO01_UserLoginActivity.class));
    }
}
