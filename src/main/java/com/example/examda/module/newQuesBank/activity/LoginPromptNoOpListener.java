/*
 * Click handler that does nothing; NoteDetailTask passes it as the cancel action of its login
 * prompt dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class LoginPromptNoOpListener implements View.OnClickListener {
    final NoteDetailTask parent;

    LoginPromptNoOpListener(NoteDetailTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
    }
}
