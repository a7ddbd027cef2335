/*
 * Resets the arrow for the list whose popup closed: index 0 or 1 calls the owner's toggleArrow
 * with that index, and any other index does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener10 implements PopupWindow.OnDismissListener {
    final NQ02_ChapterExerciseActivity owner;

    private final int listIndex;

    PopupDismissListener10(NQ02_ChapterExerciseActivity owner, int listIndex) {
        this.owner = owner;
        this.listIndex = listIndex;
    }

    @Override
    public void onDismiss() {
        if (this.listIndex == 0) {
            owner.toggleArrow(0);
        } else if (this.listIndex == 1) {
            owner.toggleArrow(1);
        }
    }
}
