/*
 * Checks note permission for the current classId and stores the reply text in activity.extraText,
 * which ChapterDataHandler reads to show or hide the marks row. With autoSwitch set, it then
 * reloads the list that matches the title shown in tabView2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.bravoza.library.methods.networking.NetworkCallback;

class FavLoadHandler extends NetworkCallback {
    final NQ21_FavListActivity activity;
    private final boolean autoSwitch;

    FavLoadHandler(NQ21_FavListActivity activity, boolean autoSwitch) {
        this.activity = activity;
        this.autoSwitch = autoSwitch;
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj must not be null here, or toString throws.
        this.activity.extraText = msg.obj.toString();
        if (this.autoSwitch) {
            // The chapter title in tabView2 loads mode 3 and the paper title loads mode 2; any
            // other text loads nothing.
            if (this.activity.getString(R.string.title_text_chapter).equals(this.activity.tabView2.getText())) {
                this.activity.networkManager.load(3, this.activity.callback);
            } else if (this.activity.getString(R.string.title_text_paper).equals(this.activity.tabView2.getText())) {
                this.activity.networkManager.load(2, this.activity.callback);
            }
        }
    }

    @Override
    public Message doRequest() {
        return new NoteApi().checkAllow(this.activity.hostActivity, this.activity.classId);
    }
}
