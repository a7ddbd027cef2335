/*
 * Starts the delete request (type 4) for the collection list, but only if at least one item is
 * flagged; with none flagged the click does nothing.
 */
package com.example.examda.module.consult.activity;

import android.view.View;


class DeleteSelectedListener implements View.OnClickListener {
    final C21_InformationCollectionActivity activity;

    DeleteSelectedListener(C21_InformationCollectionActivity c21_InformationCollectionActivity) {
        this.activity = c21_InformationCollectionActivity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.activity.items.size(); i++) {
            if (this.activity.items.get(i).isFlagged()) {
                this.activity.networkManager.startRequest(4, this.activity.dataCallback);
                // One flagged item is enough, because the handler collects every flagged id
                // itself.
                break;
            }
        }
    }
}
