/*
 * Receives item clicks on a list in the comments screen and keeps a reference to that screen; the
 * handler body is empty, so a click changes nothing.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class CommentsItemClickListener implements AdapterView.OnItemClickListener {
    final C05_NewNewsComments activity;

    CommentsItemClickListener(final C05_NewNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }
}
